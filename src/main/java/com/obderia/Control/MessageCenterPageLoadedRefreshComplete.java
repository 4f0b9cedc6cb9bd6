package com.obderia.Control;

class MessageCenterPageLoadedRefreshComplete
    implements Runnable
{

    final MessageCenterActivity activity;

    MessageCenterPageLoadedRefreshComplete(MessageCenterActivity activity)
    {
        this.activity = activity;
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
