/*
 * Pull-to-refresh callback for the balance ListView: a pull up asks BalanceActivity to load its
 * next page, and a pull down does nothing.
 */
package com.obderia.Control;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class BalancePullRefreshListener implements OnRefreshListener2<ListView> {
    final BalanceActivity activity;

    BalancePullRefreshListener(BalanceActivity activity) {
        this.activity = activity;
    }

    /**
     * A pull down triggers no reload, so the list only grows through pull-up paging.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNextPage();
    }
}
