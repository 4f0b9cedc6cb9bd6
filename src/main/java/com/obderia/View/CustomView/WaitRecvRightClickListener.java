/*
 * Posts an empty message with what 0 to the given activity's arriveCodeHandler, and does nothing
 * else. That handler decides what the click leads to.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.view.View;

import com.obderia.Control.WaitRecvActivity;

/**
 * The "details" button of the waiting-receive screen asks the shipper's arrival code again,
 * through the screen's arriveCodeHandler.
 */
class WaitRecvRightClickListener implements View.OnClickListener {

    final FirstNavMenu navMenu;
    final WaitRecvActivity activity;
    final Context context;

    WaitRecvRightClickListener(FirstNavMenu navMenu, WaitRecvActivity activity, Context context) {
        this.navMenu = navMenu;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The message is only queued, so the handler's work runs later on its looper, not inside
        // this click.
        activity.arriveCodeHandler.sendEmptyMessage(0);
    }
}
