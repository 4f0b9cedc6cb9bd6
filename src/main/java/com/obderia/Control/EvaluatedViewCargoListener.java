/*
 * Click listener that forwards every click to the activity's cargo request and ignores which view
 * was clicked.
 */
package com.obderia.Control;

import android.view.View;

class EvaluatedViewCargoListener implements View.OnClickListener {
    final EvaluatedActivity activity;

    EvaluatedViewCargoListener(EvaluatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestCargo();
    }
}
