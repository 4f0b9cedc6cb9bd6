/*
 * A Handler on the given looper that, on a message with what 1, runs login on the login activity;
 * it ignores every other code.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoginRetryHandler extends Handler
{

    final LoginActivity activity;

    LoginRetryHandler(LoginActivity loginactivity, Looper looper)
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
        // No login is attempted once the activity is finishing.
        if(!activity.isFinishingSafe())
            activity.login();
    }
}
