/*
 * Pairs an input field with the Validator that FormValidator applies to it.
 */
package com.obderia.Model.validation;

import android.text.TextUtils;
import android.widget.EditText;

public class ValidatedField {

    private EditText editText;
    private Validator validator;

    public ValidatedField(EditText editText, Validator validator) {
        this.editText = editText;
        this.validator = validator;
    }

    public EditText getEditText() {
        return editText;
    }

    public Validator getValidator() {
        return validator;
    }

    /**
     * True for a null field or one with zero characters. Spaces count as content here but are
     * trimmed away in validate().
     */
    public boolean isEmpty() {
        if (editText != null && !TextUtils.isEmpty(editText.getText()))
            return false;
        return true;
    }
}
