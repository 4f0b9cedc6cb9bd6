/*
 * Handles messages for the person edit screen on the given looper. Every message hides the loading
 * indicator, and code 1 also shows its text anchored to listView.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PersonEditCenterErrorHandler extends Handler {

    final PersonEditCenterActivity activity;

    PersonEditCenterErrorHandler(final PersonEditCenterActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Done before the switch, so loading is hidden for any code, including ones the switch
        // ignores.
        activity.showLoading(false);
        switch (msg.what) {
            case 1:
                // Code 1 carries the error text as a String in obj.
                activity.showMessage((String) msg.obj, activity.listView);
                break;
        }
    }
}
