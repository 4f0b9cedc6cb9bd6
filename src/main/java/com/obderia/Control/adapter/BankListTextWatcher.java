/*
 * Each EditText gets one watcher, which reads the tag at every change and so follows the view as
 * it is rebound to new positions; the tag has to hold an Integer before any text change.
 */
package com.obderia.Control.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the text typed in a withdraw form row in BankListAdapter's inputs, under the position
 * the row's field is tagged with.
 */
class BankListTextWatcher implements TextWatcher {
	final BankListAdapter adapter;
	final EditText editText;

	BankListTextWatcher(BankListAdapter adapter, EditText editText) {
		this.adapter = adapter;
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
		adapter.inputs.put((Integer) editText.getTag(), s.toString());
	}
}
