/*
 * Timer task behind the trading floor's periodic hall reload; its interval comes from whoever
 * schedules it, and each run only enqueues one message.
 */
package com.obderia.Control;

import java.util.TimerTask;

class TradingFloorReloadTask extends TimerTask {

    final TradingFloorActivity activity;

    TradingFloorReloadTask(final TradingFloorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the timer thread, so it posts code 2 (hall reload) to the UI handler.
        activity.timerHandler.sendEmptyMessage(2);
    }
}
