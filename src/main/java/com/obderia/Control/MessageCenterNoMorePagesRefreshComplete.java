package com.obderia.Control;

class MessageCenterNoMorePagesRefreshComplete
    implements Runnable
{

    final MessageCenterActivity activity;

    MessageCenterNoMorePagesRefreshComplete(MessageCenterActivity activity)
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
