/*
 * Routes AppStartActivity's timer messages: what 1 starts auto login, and what 2 is forwarded as
 * an empty message 2 to mainHandler.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final AppStartActivity activity;

    /**
     * With no Looper given, the handler binds to the constructing thread's looper.
     */
    SplashHandler(AppStartActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.autoLogin();
                break;
            case 2:
                activity.mainHandler.sendEmptyMessage(2);
                break;
        }
        super.handleMessage(msg);
    }
}
