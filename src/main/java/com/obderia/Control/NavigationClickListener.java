package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class NavigationClickListener
    implements android.view.View.OnClickListener
{

    final IndexActivity activity;

    NavigationClickListener(IndexActivity indexactivity)
    {
        activity = indexactivity;
    }

    /**
     * Opens NavigationActivity with no extras.
     */
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, NavigationActivity.class);
        activity.startIntent(intent);
    }
}
