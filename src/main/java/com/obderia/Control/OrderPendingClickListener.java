/*
 * Opens the order center with an IntentBean whose pos is 1, stored under an extra key read from a
 * string resource.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

import com.obderia.Bean.IntentBean;

class OrderPendingClickListener implements View.OnClickListener
{
    final IndexActivity activity;

    OrderPendingClickListener(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        IntentBean intentbean = new IntentBean();
        // The ongoing listener uses 2 and the done listener uses 3 with the same key, so this
        // value alone tells the screens apart.
        intentbean.pos = 1;
        Intent intent = new Intent(activity, OrderCenterActivity.class);
        activity.startIntent(intent.putExtra(activity.getResources().getString(0x7f050134), intentbean));
    }
}
