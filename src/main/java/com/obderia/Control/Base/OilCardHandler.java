/*
 * Handler on the given looper that holds its BaseOilCardActivity. That activity's uiHandler is one
 * of these and is used to post delayed runnables, not messages.
 */
package com.obderia.Control.Base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class OilCardHandler extends Handler {
    final BaseOilCardActivity activity;

    OilCardHandler(BaseOilCardActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
