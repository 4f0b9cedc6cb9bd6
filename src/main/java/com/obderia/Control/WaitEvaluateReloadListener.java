/*
 * Requests the cargo view again each time the reload view is clicked.
 */
package com.obderia.Control;

import android.view.View;

class WaitEvaluateReloadListener implements View.OnClickListener {

    final WaitEvaluateActivity activity;

    WaitEvaluateReloadListener(final WaitEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.requestCargoView();
    }
}
