/*
 * Handles trading floor messages on the given looper and ignores all of them once the activity is
 * finishing. Code 1 uploads the position, code 2 reloads the hall, and other codes do nothing.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TradingFloorHandler extends Handler {

    final TradingFloorActivity activity;

    TradingFloorHandler(final TradingFloorActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (!activity.isFinishingSafe()) {
            switch (msg.what) {
                case 1:
                    activity.uploadPosition();
                    break;
                case 2:
                    activity.reloadHall();
                    break;
            }
        }
    }
}
