/*
 * Handles messages for the progress dialog activity on the given looper. Code 1 opens
 * WaitRecvOrDeliveryActivity from whichever activity AppManager reports as current, passing the
 * order id as a string cargoId and type 2, then closes the dialog. Code 2 only closes it, and
 * other codes do nothing.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obderia.Common.session.AppManager;

class ProgressDialogHandler extends Handler {

    final ProgressDialogActivity activity;

    ProgressDialogHandler(final ProgressDialogActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                final Intent intent = new Intent(AppManager.getInstance().getCurrentActivity(), WaitRecvOrDeliveryActivity.class);
                // Concatenating with "" sends cargoId as a String extra, whatever the type of
                // orderId.
                intent.putExtra("cargoId", "" + activity.orderId);
                intent.putExtra("type", 2);
                AppManager.getInstance().getCurrentActivity().startActivity(intent);
                activity.finish();
                break;
            case 2:
                activity.finish();
                break;
        }
    }
}
