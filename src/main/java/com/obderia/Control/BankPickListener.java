/*
 * Stores the bank name at the picked index on the withdraw adapter's selectedBank and redraws the
 * list; WithdrawSubmitListener later reads that field.
 */
package com.obderia.Control;

import com.obderia.Control.listener.IndexSelectListener;

class BankPickListener implements IndexSelectListener {
    final WithdrawActivity activity;

    BankPickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int selectedIndex) {
        activity.bankAdapter.selectedBank = activity.bankNames.get(selectedIndex);
        activity.bankAdapter.notifyDataSetChanged();
    }
}
