package com.obderia.Control.Base;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both callbacks set refreshMode to 2 and reload. Only isPullRefresh differs: true for a, false
 * for b.
 */
class PullToRefreshListener implements com.obderia.Common.Reference.com.handmark.pulltorefresh.library.n<ListView> {
    final BaseOilCardHasErrorAndLoadingViewActivity activity;

    PullToRefreshListener(BaseOilCardHasErrorAndLoadingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.isPullRefresh = true;
        activity.refreshMode = 2;
        activity.loadData();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        // With isPullRefresh false, loadData shows the loading state only for an empty list.
        activity.isPullRefresh = false;
        activity.refreshMode = 2;
        activity.loadData();
    }
}
