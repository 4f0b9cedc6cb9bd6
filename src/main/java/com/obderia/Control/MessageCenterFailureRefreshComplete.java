package com.obderia.Control;

class MessageCenterFailureRefreshComplete
    implements Runnable
{

    final MessageCenterActivity activity;

    MessageCenterFailureRefreshComplete(MessageCenterActivity activity)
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
