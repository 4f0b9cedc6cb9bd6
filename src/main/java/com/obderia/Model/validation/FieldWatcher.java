/*
 * Text listener that makes its FormValidator re-check the view's enabled state on every character
 * change in one field; the before and after callbacks do nothing.
 */
package com.obderia.Model.validation;

import android.text.Editable;
import android.text.TextWatcher;

class FieldWatcher implements TextWatcher {

    final FormValidator owner;

    FieldWatcher(FormValidator owner) {
        this.owner = owner;
    }

    public void afterTextChanged(Editable s) { }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.updateButton();
    }
}
