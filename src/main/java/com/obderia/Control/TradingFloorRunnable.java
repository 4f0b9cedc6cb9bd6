package com.obderia.Control;

/**
 * Refreshes the hall on whatever thread runs this.
 */
class TradingFloorRunnable implements Runnable {

    final TradingFloorActivity activity;

    TradingFloorRunnable(final TradingFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.refresh();
    }
}
