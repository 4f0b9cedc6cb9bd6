/*
 * Receives the broadcasts the trading floor screen registers it for: screen on registers push
 * again, screen off does nothing, and any other broadcast starts or stops the activity's location
 * client by network state, uploading the position when the network is up.
 */
package com.obderia.Control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.PushManager;

class TradingFloorScreenReceiver extends BroadcastReceiver {

    final TradingFloorActivity activity;

    TradingFloorScreenReceiver(final TradingFloorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // When the screen turns on and the network is up, push is registered again.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            if (NetworkHelper.getInstance().isNetworkAvailable()) {
                PushManager.getInstance().registerPush();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {

        } else {
            // Any other broadcast switches location on or off by network availability. The cargo
            // id is saved before the position upload.
            if (NetworkHelper.getInstance().isNetworkAvailable()) {
                activity.locationClient.start();
                ObdeRiaApplication.saveCargoId(activity.loginCargoId);
                activity.uploadPosition();
            } else {
                // With no network only the location client is stopped; the cargo id and position
                // are left untouched.
                activity.locationClient.stop();
            }
        }
    }
}
