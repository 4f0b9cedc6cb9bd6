package com.obderia.Control;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.n;

class IntegralRefreshListener
    implements n<ListView>
{

    final IntegralActivity activity;

    IntegralRefreshListener(IntegralActivity integralactivity)
    {
        activity = integralactivity;
    }

    /**
     * Does nothing for this screen.
     */
    @Override
    public void a(PullToRefreshBase<ListView> pulltorefreshbase)
    {
    }

    /**
     * Delegates to loadNextPage.
     */
    @Override
    public void b(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        activity.loadNextPage();
    }
}
