/*
 * Validates again on every edit. After each change the whole field text goes to
 * headView.validateInput with 2 as the second argument. The other two watcher callbacks are left
 * empty.
 */
package com.obderia.View.CustomView;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Checks the ID number field of the header as it is typed.
 */
class IdCardTextWatcher implements TextWatcher {

    final PersonCenterDetailsHeadView headView;

    IdCardTextWatcher(PersonCenterDetailsHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        headView.validateInput(s.toString(), 2);
    }
}
