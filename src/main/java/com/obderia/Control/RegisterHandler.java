/*
 * Handles register screen messages on the given looper and does nothing once the activity is
 * finishing. Code 1 runs the step stored in pendingAction: 1 submits the registration, 2 requests
 * the SMS code, and other values do nothing. Code 2 hides the loading indicator.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RegisterHandler extends Handler {

    final RegisterActivity activity;

    RegisterHandler(final RegisterActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                if (!activity.isFinishingSafe()) {
                    switch (activity.pendingAction) {
                        case 1:
                            activity.submitRegistration();
                            break;
                        case 2:
                            activity.requestSmsCode();
                            break;
                    }
                }
                break;
            case 2:
                if (!activity.isFinishingSafe()) {
                    activity.showLoading(false);
                }
                break;
        }
    }
}
