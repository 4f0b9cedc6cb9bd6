/*
 * Opens the order center with an IntentBean whose pos is 3, stored under an extra key read from a
 * string resource.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

import com.obderia.Bean.IntentBean;

class OrderDoneClickListener implements View.OnClickListener
{
    final IndexActivity activity;

    OrderDoneClickListener(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        IntentBean intentbean = new IntentBean();
        // The pending, ongoing and done listeners differ only in this pos, which is 1, 2 and 3 in
        // that order.
        intentbean.pos = 3;
        Intent intent = new Intent(activity, OrderCenterActivity.class);
        activity.startIntent(intent.putExtra(activity.getResources().getString(0x7f050134), intentbean));
    }
}
