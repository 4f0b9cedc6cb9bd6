/*
 * Reports each finished edit to the row's activity through onStatusChangedWithMessage. It passes
 * the index parsed from the input box's tag along with the full text.
 */
package com.obderia.View.CustomView;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Hands each edit of a row's input box to the activity, with the row index kept in the box's tag.
 */
class ItemTextWatcher implements TextWatcher {

    final NormalItemView itemView;
    final EditText editText;

    ItemTextWatcher(NormalItemView itemView, EditText editText) {
        this.itemView = itemView;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An untagged box reports nothing. A tag must parse as an int: for example, tag "3" sends
        // index 3 with the current text.
        if (editText.getTag() != null) {
            itemView.activity.onStatusChangedWithMessage(Integer.parseInt(editText.getTag().toString()), s.toString());
        }
    }
}
