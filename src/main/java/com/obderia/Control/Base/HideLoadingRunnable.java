/*
 * Deferred task that ends the pull-to-refresh on the activity's list after clearing the activity's
 * pull-refresh flag.
 */
package com.obderia.Control.Base;

/**
 * Deferred task that resets isPullRefresh before running listView.onRefreshComplete().
 */
class HideLoadingRunnable implements Runnable {
    final BaseOilCardHasErrorAndLoadingViewActivity activity;

    HideLoadingRunnable(BaseOilCardHasErrorAndLoadingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.isPullRefresh = false;
        this.activity.listView.onRefreshComplete();
    }
}
