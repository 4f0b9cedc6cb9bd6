/*
 * A pull-to-refresh listener for the integral list: pulling down does nothing, while pulling up
 * asks the activity to load its next page.
 */
package com.obderia.Control;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class IntegralRefreshListener
    implements OnRefreshListener2<ListView>
{

    final IntegralActivity activity;

    IntegralRefreshListener(IntegralActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        activity.loadNextPage();
    }
}
