/*
 * Checks the amount text at index 4 of contentEtTexts before loadData runs. Null or empty text,
 * and values not above zero, show a snackbar instead.
 */
package com.obderia.Control;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeClickListener(final RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (activity.contentEtTexts[4] == null
                || "".equals(activity.contentEtTexts[4])) {
            activity.showSnackbar("请输入金额");
        } else {
            // For example, "0.5" passes to loadData, while "0" gets the second message.
            final float amount = Float.parseFloat(activity.contentEtTexts[4]);
            if (amount > 0) {
                activity.loadData();
            } else {
                activity.showSnackbar("请输入大于0的金额");
            }
        }
    }
}
