/*
 * A Handler on the given looper that reacts only to messages with what 1, opening the person edit
 * center screen unless the login activity is finishing.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoginHandler extends Handler
{

    final LoginActivity activity;

    LoginHandler(LoginActivity loginactivity, Looper looper)
    {
        super(looper);
        activity = loginactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 1:
            break;
        }
        // Skipped while the activity is finishing, so no new screen is launched from one that is
        // closing.
        if(!activity.isFinishingSafe())
        {
            Intent intent = new Intent(activity, PersonEditCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startIntent(intent);
        }
    }
}
