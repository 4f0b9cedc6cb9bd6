package com.obderia.Control;

class BalanceUpdateRunnable implements Runnable {
    final BalanceActivity activity;

    BalanceUpdateRunnable(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
