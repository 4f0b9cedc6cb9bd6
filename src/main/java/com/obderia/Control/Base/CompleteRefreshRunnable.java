/*
 * Posted by loadData when a pull arrives during a pending request; it ends the list's refresh
 * state without reloading.
 */
package com.obderia.Control.Base;

class CompleteRefreshRunnable implements Runnable {
    final BaseOilCardHasErrorAndLoadingViewActivity activity;

    CompleteRefreshRunnable(BaseOilCardHasErrorAndLoadingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
