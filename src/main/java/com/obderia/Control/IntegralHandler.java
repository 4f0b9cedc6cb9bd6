/*
 * A Handler on the given looper that keeps a reference to the integral activity but ignores every
 * message it receives.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class IntegralHandler extends Handler
{
    final IntegralActivity activity;

    IntegralHandler(IntegralActivity integralactivity, Looper looper)
    {
        super(looper);
        activity = integralactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
    }
}
