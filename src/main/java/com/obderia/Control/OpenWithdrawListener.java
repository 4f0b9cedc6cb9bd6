/*
 * Opens WithdrawActivity from BalanceActivity and passes the activity's grossAmount, read at click
 * time, under the extra key "data".
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class OpenWithdrawListener implements View.OnClickListener {
    final BalanceActivity activity;

    OpenWithdrawListener(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        intent.putExtra("data", activity.grossAmount);
        activity.startIntent(intent);
    }
}
