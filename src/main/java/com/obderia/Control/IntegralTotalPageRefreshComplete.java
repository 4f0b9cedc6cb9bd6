package com.obderia.Control;

class IntegralTotalPageRefreshComplete
    implements Runnable
{

    final IntegralActivity activity;

    IntegralTotalPageRefreshComplete(IntegralActivity activity)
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
