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
     * Runs listView.onRefreshComplete() on the activity's list.
     */
    @Override
    public void run()
    {
        activity.listView.onRefreshComplete();
    }
}
