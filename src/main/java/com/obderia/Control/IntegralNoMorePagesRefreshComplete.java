package com.obderia.Control;

class IntegralNoMorePagesRefreshComplete
    implements Runnable
{

    final IntegralActivity activity;

    IntegralNoMorePagesRefreshComplete(IntegralActivity activity)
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
