package com.obderia.Control;

import com.obderia.Control.listener.IndexSelectListener;

class BankSelectListener implements IndexSelectListener {
    final WithdrawActivity activity;

    BankSelectListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int selectedIndex) {
        activity.bankAdapter.selectedBank = activity.bankNames.get(selectedIndex);
        activity.bankAdapter.notifyDataSetChanged();
    }
}
