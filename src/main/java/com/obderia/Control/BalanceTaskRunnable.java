package com.obderia.Control;

class BalanceTaskRunnable implements Runnable {
    final BalanceActivity activity;

    BalanceTaskRunnable(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
