package com.obderia.Control;

import android.view.View;

class EvaluatedActionListener implements View.OnClickListener {
    final EvaluatedActivity activity;

    EvaluatedActionListener(EvaluatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestCargo();
    }
}
