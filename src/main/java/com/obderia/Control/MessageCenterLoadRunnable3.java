package com.obderia.Control;

class MessageCenterLoadRunnable3
    implements Runnable
{

    final MessageCenterActivity activity;

    MessageCenterLoadRunnable3(MessageCenterActivity messagecenteractivity)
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
