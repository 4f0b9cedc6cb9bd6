package com.obderia.Control;

class IntegralOfflineRefreshComplete
    implements Runnable
{

    final IntegralActivity activity;

    IntegralOfflineRefreshComplete(IntegralActivity activity)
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
