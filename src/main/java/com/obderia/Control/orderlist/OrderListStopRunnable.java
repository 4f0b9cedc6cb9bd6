package com.obderia.Control.orderlist;

/**
 * Posted when load-more is skipped, so onRefreshComplete() runs after the 200 ms delay.
 */
class OrderListStopRunnable implements Runnable {
    final OrderListFragment owner;

    OrderListStopRunnable(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pullListView.onRefreshComplete();
    }
}
