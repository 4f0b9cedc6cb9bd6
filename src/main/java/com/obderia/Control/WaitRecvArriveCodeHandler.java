/*
 * Moves WaitRecvActivity's sendArriveCode onto the looper given at construction, so a delayed
 * message schedules a resend for later.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Every message, whatever its code, resends the arrival code.
 */
class WaitRecvArriveCodeHandler extends Handler {

    final WaitRecvActivity activity;

    WaitRecvArriveCodeHandler(final WaitRecvActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        activity.sendArriveCode();
    }
}
