/*
 * A Handler on the given looper that keeps the index activity but passes each message to Handler's
 * default handleMessage, which does nothing.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class IndexHandler extends Handler
{
    final IndexActivity activity;

    IndexHandler(IndexActivity activity, Looper looper)
    {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
    }
}
