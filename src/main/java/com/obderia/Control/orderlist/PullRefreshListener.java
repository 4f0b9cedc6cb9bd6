package com.obderia.Control.orderlist;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.obderia.Common.session.NetworkHelper;

/**
 * A pull down starts a full refresh from page 1 when online, and otherwise stops the indicator
 * after 200 ms. A pull up continues paging from the current item count.
 */
class PullRefreshListener implements OnRefreshListener2<ListView> {
    final OrderListFragment owner;

    PullRefreshListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            owner.refreshing = true;
            owner.requesting = true;
            owner.requestList();
            return;
        }
        owner.handler.postDelayed(new PullRefreshStopRunnable(this), 200);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.refreshing = false;
        owner.requestList();
    }
}
