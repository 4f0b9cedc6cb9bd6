package com.obderia.Control;

class OrderdetailDialogRunnable implements Runnable
{

    public void run()
    {
        if(activity.countdownView != null && activity.countdown != null)
            activity.countdown.start();
    }

    final OrderdetailDialogActivity activity;

     OrderdetailDialogRunnable(OrderdetailDialogActivity orderdetaildialogactivity)
    {
        activity = orderdetaildialogactivity;
    }
}
