/*
 * Wraps the integral activity so that ending its list's pull-to-refresh state can be handed around
 * and run later as a Runnable.
 */
package com.obderia.Control;

class IntegralRefreshCompleteRunnable
    implements Runnable
{

    final IntegralActivity activity;

    IntegralRefreshCompleteRunnable(IntegralActivity activity)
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
