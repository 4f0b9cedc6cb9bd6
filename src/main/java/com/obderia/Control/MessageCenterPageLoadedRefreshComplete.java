package com.obderia.Control;

class MessageCenterPageLoadedRefreshComplete
    implements Runnable
{

    final MessageCenterActivity activity;

    MessageCenterPageLoadedRefreshComplete(MessageCenterActivity messagecenteractivity)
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
