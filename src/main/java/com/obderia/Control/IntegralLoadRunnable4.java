package com.obderia.Control;

class IntegralLoadRunnable4
    implements Runnable
{

    final IntegralActivity activity;

    IntegralLoadRunnable4(IntegralActivity integralactivity)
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
