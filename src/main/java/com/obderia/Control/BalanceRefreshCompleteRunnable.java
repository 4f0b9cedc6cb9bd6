/*
 * Runnable that tells the activity's list view that its refresh is complete.
 */
package com.obderia.Control;

class BalanceRefreshCompleteRunnable implements Runnable {
    final BalanceActivity activity;

    BalanceRefreshCompleteRunnable(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads listView when run, not when constructed.
        activity.listView.onRefreshComplete();
    }
}
