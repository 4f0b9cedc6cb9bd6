package com.obderia.Control;

class MessageCenterLoadRunnable2
    implements Runnable
{

    final MessageCenterActivity activity;

    MessageCenterLoadRunnable2(MessageCenterActivity messagecenteractivity)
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
