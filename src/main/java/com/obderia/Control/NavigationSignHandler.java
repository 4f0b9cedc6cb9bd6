/*
 * A Handler on the given looper that, on code 2, opens the sign-success screen for the activity's
 * cargo id and then closes the navigation activity.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NavigationSignHandler extends Handler
{

    final NavigationActivity activity;

    NavigationSignHandler(NavigationActivity activity, Looper looper)
    {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Every message is dropped once the activity is finishing.
        if(activity.isFinishingSafe())
            return;
        switch(message.what)
        {
        default:
            return;

        case 2:
            Intent intent = new Intent(activity, SignSuccessActivity.class);
            intent.putExtra("cargoId", activity.cargoId);
            activity.startActivity(intent);
            // Finishing after starting the next screen removes the navigation screen from the back
            // stack.
            activity.finish();
            return;
        }
    }
}
