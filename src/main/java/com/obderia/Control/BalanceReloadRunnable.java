package com.obderia.Control;

class BalanceReloadRunnable implements Runnable {
    final BalanceActivity activity;

    BalanceReloadRunnable(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
