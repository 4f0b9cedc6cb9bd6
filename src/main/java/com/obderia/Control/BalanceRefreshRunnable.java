package com.obderia.Control;

class BalanceRefreshRunnable implements Runnable {
    final BalanceActivity activity;

    BalanceRefreshRunnable(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
