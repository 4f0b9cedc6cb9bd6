package com.obderia.Control;

class MessageCenterLoadRunnable1
    implements Runnable
{

    final MessageCenterActivity activity;

    MessageCenterLoadRunnable1(MessageCenterActivity messagecenteractivity)
    {
        activity = messagecenteractivity;
    }

    /**
     * Runs listView.j() on the activity's list.
     */
    @Override
    public void run()
    {
        activity.listView.j();
    }
}
