/*
 * Action listener that BaseActivity.showMessage attaches to the retry button of its Snackbar; it
 * holds the activity that showed the Snackbar.
 */
package com.obderia.Control.Base;

import android.view.View;

class SnackbarActionListener implements View.OnClickListener {
    final BaseActivity activity;

    SnackbarActionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
