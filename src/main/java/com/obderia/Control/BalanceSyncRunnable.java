package com.obderia.Control;

class BalanceSyncRunnable implements Runnable {
    final BalanceActivity activity;

    BalanceSyncRunnable(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
