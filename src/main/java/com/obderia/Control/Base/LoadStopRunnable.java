/*
 * Deferred task that only ends the pull-to-refresh on the activity's list and leaves every
 * activity field unchanged.
 */
package com.obderia.Control.Base;

class LoadStopRunnable implements Runnable {
    final BaseOilCardHasErrorAndLoadingViewActivity activity;

    LoadStopRunnable(BaseOilCardHasErrorAndLoadingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.listView.onRefreshComplete();
    }
}
