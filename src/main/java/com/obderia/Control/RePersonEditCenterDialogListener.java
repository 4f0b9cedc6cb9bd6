/*
 * Closes the re-edit person screen when the dialog is confirmed; cancelling does nothing here.
 */
package com.obderia.Control;

import com.obderia.View.CustomView.DialogCallback;

class RePersonEditCenterDialogListener implements DialogCallback {

    final RePersonEditCenterActivity activity;

    RePersonEditCenterDialogListener(final RePersonEditCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
