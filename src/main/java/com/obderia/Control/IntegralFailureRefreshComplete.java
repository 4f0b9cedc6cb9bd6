package com.obderia.Control;

class IntegralFailureRefreshComplete
    implements Runnable
{

    final IntegralActivity activity;

    IntegralFailureRefreshComplete(IntegralActivity activity)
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
