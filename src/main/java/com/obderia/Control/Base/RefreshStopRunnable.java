package com.obderia.Control.Base;

/**
 * Same body as StopLoadingRunnable: only listView.onRefreshComplete() is run, and no flag changes.
 */
class RefreshStopRunnable implements Runnable {
    final BaseOilCardHasErrorAndLoadingViewActivity activity;

    RefreshStopRunnable(BaseOilCardHasErrorAndLoadingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.listView.onRefreshComplete();
    }
}
