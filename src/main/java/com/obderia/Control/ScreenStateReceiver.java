/*
 * A broadcast receiver tied to the index activity. On screen on, with a network, it registers push
 * and requests the home view. It ignores screen off, and for any other broadcast it starts the
 * location client when the network is available and stops it otherwise.
 */
package com.obderia.Control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.PushManager;

class ScreenStateReceiver extends BroadcastReceiver
{

    final IndexActivity activity;

    ScreenStateReceiver(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
        {
            if(NetworkHelper.getInstance().isNetworkAvailable())
            {
                PushManager.getInstance().registerPush();
                activity.requestHomeView();
            }
        } else
        if(!Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
        {
            // Any action other than screen on or screen off lands here.
            if(NetworkHelper.getInstance().isNetworkAvailable())
                activity.locationClient.start();
            else
                activity.locationClient.stop();
        }
    }
}
