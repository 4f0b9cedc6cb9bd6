/*
 * Runs after a list response to end the pull indicator and pick the pull mode: while more pages
 * remain, pulling both ways is allowed and the footer is hidden. Otherwise only pull-down is
 * allowed and the footer is shown.
 */
package com.obderia.Control.orderlist;

import android.view.View;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class OrderListRefreshRunnable implements Runnable {
    final OrderListFragment owner;

    OrderListRefreshRunnable(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pullListView.onRefreshComplete();
        if (owner.totalPage != 1 && owner.hasMore) {
            owner.footerLoadMore.setVisibility(View.GONE);
            owner.pullListView.setMode(Mode.BOTH);
            return;
        }
        owner.footerLoadMore.setVisibility(View.VISIBLE);
        owner.pullListView.setMode(Mode.PULL_FROM_START);
    }
}
