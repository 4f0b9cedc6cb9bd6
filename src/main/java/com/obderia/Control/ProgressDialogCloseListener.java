/*
 * Closes the progress dialog activity when the view this listener is attached to is clicked.
 */
package com.obderia.Control;

import android.view.View;

class ProgressDialogCloseListener implements View.OnClickListener {

    final ProgressDialogActivity activity;

    ProgressDialogCloseListener(final ProgressDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
