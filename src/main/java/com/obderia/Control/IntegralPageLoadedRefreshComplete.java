package com.obderia.Control;

class IntegralPageLoadedRefreshComplete
    implements Runnable
{

    final IntegralActivity activity;

    IntegralPageLoadedRefreshComplete(IntegralActivity activity)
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
