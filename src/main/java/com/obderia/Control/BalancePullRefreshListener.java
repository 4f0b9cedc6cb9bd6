package com.obderia.Control;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.n;

class BalancePullRefreshListener implements n<ListView> {
    final BalanceActivity activity;

    BalancePullRefreshListener(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadNextPage();
    }
}
