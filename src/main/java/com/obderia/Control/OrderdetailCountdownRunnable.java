/*
 * Starts the activity's countdown when run, but only if both its countdown view and countdown are
 * non-null.
 */
package com.obderia.Control;

class OrderdetailCountdownRunnable implements Runnable
{

    public void run()
    {
        if(activity.countdownView != null && activity.countdown != null)
            activity.countdown.start();
    }

    final OrderdetailDialogActivity activity;

     OrderdetailCountdownRunnable(OrderdetailDialogActivity activity)
    {
        this.activity = activity;
    }
}
