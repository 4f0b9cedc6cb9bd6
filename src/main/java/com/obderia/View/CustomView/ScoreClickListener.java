/*
 * Opens the score log from the header's activity. It adds the driver's score as "grossAmount" only
 * when a driver bean is loaded.
 */
package com.obderia.View.CustomView;

import android.content.Intent;
import android.view.View;

import com.obderia.Control.IntegralActivity;

/**
 * The header's score row opens the score log with the score as its total.
 */
class ScoreClickListener implements View.OnClickListener {

    final PresonCenterHeader header;

    ScoreClickListener(PresonCenterHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(header.activity, IntegralActivity.class);
        // Without a driver bean the screen still opens, just without the total extra.
        if (header.driverBean != null) {
            intent.putExtra("grossAmount", header.driverBean.score);
        }
        header.activity.startActivity(intent);
    }
}
