/*
 * Action listener that BaseActivity.showSnackbar attaches to the retry button of a Snackbar
 * anchored on the title.
 */
package com.obderia.Control.Base;

import android.view.View;

class SnackbarRetryListener implements View.OnClickListener {
    final BaseActivity activity;

    SnackbarRetryListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
