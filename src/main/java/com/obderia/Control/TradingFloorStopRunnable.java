/*
 * A Runnable, so the stop can be posted and run later instead of inline; run only calls refresh on
 * the activity's listView.
 */
package com.obderia.Control;

/**
 * Stops the hall's pull indicator when no further page is loaded.
 */
class TradingFloorStopRunnable implements Runnable {

    final TradingFloorActivity activity;

    TradingFloorStopRunnable(final TradingFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.refresh();
    }
}
