package com.obderia.Control;

import android.widget.ListView;

import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.n;

class MessageCenterRefreshListener
    implements n<ListView>
{

    final MessageCenterActivity activity;

    MessageCenterRefreshListener(MessageCenterActivity messagecenteractivity)
    {
        activity = messagecenteractivity;
    }

    /**
     * refreshing is set before the first page is requested.
     */
    @Override
    public void a(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        activity.refreshing = true;
        activity.requestFirstPage();
    }

    /**
     * refreshing is cleared only after loadNextPage has been called.
     */
    @Override
    public void b(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        activity.loadNextPage();
        activity.refreshing = false;
    }
}
