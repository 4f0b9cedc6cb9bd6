/*
 * A timer task that, on each run, posts an empty message with what 1 to the index activity's
 * uiHandler.
 */
package com.obderia.Control;

import java.util.TimerTask;

class IndexTimerTask extends TimerTask
{

    final IndexActivity activity;

    IndexTimerTask(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.uiHandler.sendEmptyMessage(1);
    }
}
