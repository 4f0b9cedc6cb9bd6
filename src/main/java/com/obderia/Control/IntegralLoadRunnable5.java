package com.obderia.Control;

class IntegralLoadRunnable5
    implements Runnable
{

    final IntegralActivity activity;

    IntegralLoadRunnable5(IntegralActivity integralactivity)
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
