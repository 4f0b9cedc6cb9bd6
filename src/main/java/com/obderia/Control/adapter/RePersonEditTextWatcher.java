/*
 * Adds nothing to PersonEditTextWatcher; it only narrows the constructor's adapter to
 * RePersonEditAdapter.
 */
package com.obderia.Control.adapter;

import android.widget.EditText;

/**
 * The PersonEditTextWatcher of the edit-again screen's rows.
 */
class RePersonEditTextWatcher extends PersonEditTextWatcher {

	RePersonEditTextWatcher(RePersonEditAdapter adapter, EditText editText) {
		super(adapter, editText);
	}
}
