/*
 * Ignores the before and during-change callbacks and after each change copies the field's whole
 * text into the bean at index 1, whatever row the watched field is bound to; the adapter's items
 * must hold a PersonListItemBean at index 1.
 */
package com.obderia.Control.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Control.adapter.base.ObjectAdapter;

/**
 * Writes the plate number typed in row 1 back to that row's tag, where the screen reads it on
 * submit (PersonEditAdapter; RePersonEditAdapter through RePersonEditTextWatcher).
 */
class PersonEditTextWatcher implements TextWatcher {
	final ObjectAdapter adapter;
	final EditText editText;

	PersonEditTextWatcher(ObjectAdapter adapter, EditText editText) {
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
		((PersonListItemBean) adapter.items.get(1)).tag = editText.getText().toString();
	}
}
