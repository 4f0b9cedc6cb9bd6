package com.obderia.Control;

import android.content.Intent;
import android.view.View;

import com.obderia.ObdeRiaApplication;

class NavigationClickListener
    implements View.OnClickListener
{

    final IndexActivity activity;

    NavigationClickListener(IndexActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Opens NavigationActivity to the next stop of the current order (the extras it reads), if any.
     */
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, NavigationActivity.class);
        if(ObdeRiaApplication.getInstance().orderInfo != null)
            activity.startIntent(intent.putExtra("data", ObdeRiaApplication.getInstance().orderInfo).putExtra("cargoId", ObdeRiaApplication.currentCargoId));
    }
}
