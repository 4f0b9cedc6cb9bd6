/*
 * A Handler on the given looper that keeps a reference to the message center activity but ignores
 * every message it receives.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageCenterHandler extends Handler
{
    final MessageCenterActivity activity;

    MessageCenterHandler(MessageCenterActivity messagecenteractivity, Looper looper)
    {
        super(looper);
        activity = messagecenteractivity;
    }

    @Override
    public void handleMessage(Message message)
    {
    }
}
