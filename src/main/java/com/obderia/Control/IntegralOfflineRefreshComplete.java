package com.obderia.Control;

class IntegralOfflineRefreshComplete
    implements Runnable
{

    final IntegralActivity activity;

    IntegralOfflineRefreshComplete(IntegralActivity integralactivity)
    {
        activity = integralactivity;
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
