/*
 * Handler bound to the given Looper that keeps a reference to its BalanceActivity, but it takes no
 * action on any message it receives.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BalanceMessageHandler extends Handler {
    final BalanceActivity activity;

    BalanceMessageHandler(BalanceActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    public void handleMessage(final Message msg) {
    }
}
