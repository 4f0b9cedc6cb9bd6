/*
 * A pull-to-refresh listener for the message center: pulling down restarts from the first page and
 * pulling up loads the next page, and each sets the activity's refreshing flag, true for a pull
 * down and false for a pull up.
 */
package com.obderia.Control;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class MessageCenterRefreshListener
    implements OnRefreshListener2<ListView>
{

    final MessageCenterActivity activity;

    MessageCenterRefreshListener(MessageCenterActivity activity)
    {
        this.activity = activity;
    }

    /**
     * refreshing is set, and later pages may load again, before the first page is requested.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        activity.refreshing = true;
        activity.hasMore = true;
        activity.requestFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // refreshing is cleared only after loadNextPage is called, so that call still sees the
        // value left by the previous pull.
        activity.loadNextPage();
        activity.refreshing = false;
    }
}
