/*
 * Opens the balance screen from the person-center header. It reads the balance from the header's
 * driverBean at tap time, so the value loaded last is sent as the grossAmount extra.
 */
package com.obderia.View.CustomView;

import android.content.Intent;
import android.view.View;

import com.obderia.Control.BalanceActivity;

/**
 * The header's balance row opens the balance screen with the balance as its total.
 */
class BalanceClickListener implements View.OnClickListener {

    final PresonCenterHeader header;

    BalanceClickListener(PresonCenterHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(header.activity, BalanceActivity.class);
        intent.putExtra("grossAmount", header.driverBean.balance);
        header.activity.startActivity(intent);
    }
}
