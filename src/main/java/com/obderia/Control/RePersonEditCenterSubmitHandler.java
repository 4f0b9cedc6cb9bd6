/*
 * Turns a message into RePersonEditCenterActivity's submit, so the sending thread only queues the
 * request and submitUserInfo runs later on the looper passed to the constructor.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Code 0 runs submitUserInfo on this handler's looper. Other codes are ignored.
 */
class RePersonEditCenterSubmitHandler extends Handler {

    final RePersonEditCenterActivity activity;

    RePersonEditCenterSubmitHandler(final RePersonEditCenterActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                activity.submitUserInfo();
                break;
        }
    }
}
