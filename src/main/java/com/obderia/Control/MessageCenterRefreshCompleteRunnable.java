/*
 * Wraps the message center activity so that ending its list's pull-to-refresh state can be handed
 * around and run later as a Runnable.
 */
package com.obderia.Control;

class MessageCenterRefreshCompleteRunnable
    implements Runnable
{

    final MessageCenterActivity activity;

    MessageCenterRefreshCompleteRunnable(MessageCenterActivity activity)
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
