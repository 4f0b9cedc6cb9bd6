package com.obderia.Control.Base;

/**
 * Deferred call to listView.onRefreshComplete(). It has the same body as RefreshStopRunnable and LoadStopRunnable.
 */
class StopLoadingRunnable implements Runnable {
    final BaseOilCardHasErrorAndLoadingViewActivity activity;

    StopLoadingRunnable(BaseOilCardHasErrorAndLoadingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.listView.onRefreshComplete();
    }
}
