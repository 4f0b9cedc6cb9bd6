package com.obderia.Control.Base;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both callbacks set refreshMode to 2 and reload. Only isPullRefresh differs: true for a pull down,
 * false for a pull up.
 */
class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BaseOilCardHasErrorAndLoadingViewActivity activity;

    PullToRefreshListener(BaseOilCardHasErrorAndLoadingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isPullRefresh = true;
        activity.refreshMode = 2;
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With isPullRefresh false, loadData shows the loading state only for an empty list.
        activity.isPullRefresh = false;
        activity.refreshMode = 2;
        activity.loadData();
    }
}
