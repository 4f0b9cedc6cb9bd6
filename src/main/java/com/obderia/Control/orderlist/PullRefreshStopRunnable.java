package com.obderia.Control.orderlist;

/**
 * Reaches the fragment's list through the listener's owner to run onRefreshComplete().
 */
class PullRefreshStopRunnable implements Runnable {
    final PullRefreshListener owner;

    PullRefreshStopRunnable(PullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.pullListView.onRefreshComplete();
    }
}
