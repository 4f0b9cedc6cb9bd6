/*
 * A Runnable holding the fragment, so the stop can be queued with a delay; it only completes the
 * refresh of the fragment's pullListView.
 */
package com.obderia.Control.orderlist;

/**
 * Posted 200 ms after a failed request to stop the pull indicator.
 */
class LoadFailedRunnable implements Runnable {
    final OrderListFragment owner;

    LoadFailedRunnable(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pullListView.onRefreshComplete();
    }
}
