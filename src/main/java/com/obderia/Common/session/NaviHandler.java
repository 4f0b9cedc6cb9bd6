/*
 * Handler created for NaviManager and handed to the navigation SDK. Its empty switch ignores every
 * message it receives.
 */
package com.obderia.Common.session;

import android.os.Handler;
import android.os.Message;

class NaviHandler extends Handler {
    final NaviManager owner;

    NaviHandler(NaviManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }

    ;
}
