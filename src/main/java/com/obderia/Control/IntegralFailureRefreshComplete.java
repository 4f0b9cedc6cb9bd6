package com.obderia.Control;

class IntegralFailureRefreshComplete
    implements Runnable
{

    final IntegralActivity activity;

    IntegralFailureRefreshComplete(IntegralActivity integralactivity)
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
