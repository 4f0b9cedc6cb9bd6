package com.obderia.Control;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A changed account clears the password, so a saved password is never sent for another account.
 */
class MobileInputWatcher implements TextWatcher {
    final LoginActivity activity;

    MobileInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.passwordInput.setText("");
    }
}
