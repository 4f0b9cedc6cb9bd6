package com.obderia.Control;

class IntegralPageLoadedRefreshComplete
    implements Runnable
{

    final IntegralActivity activity;

    IntegralPageLoadedRefreshComplete(IntegralActivity integralactivity)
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
