package com.obderia.Model.validation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refreshes the owner's button state on every text change; the other two callbacks do nothing.
 */
class FieldWatcher implements TextWatcher {

    final FormValidator owner;

    FieldWatcher(FormValidator owner) {
        this.owner = owner;
    }

    public void afterTextChanged(Editable arg0) { }

    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        owner.updateButton();
    }
}
