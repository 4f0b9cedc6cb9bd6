/*
 * Periodic timer task of the trading floor screen whose whole work is one message to the
 * activity's timerHandler, so the timer thread makes no UI calls itself.
 */
package com.obderia.Control;

import java.util.TimerTask;

class TradingFloorPositionTask extends TimerTask {

    final TradingFloorActivity activity;

    TradingFloorPositionTask(final TradingFloorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the timer thread, so it posts code 1 (position upload) to the UI handler.
        activity.timerHandler.sendEmptyMessage(1);
    }
}
