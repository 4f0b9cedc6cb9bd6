/*
 * Starts the activity's data load when the submit view of the absent-card screen is clicked.
 */
package com.obderia.Control;

import android.view.View;

class OilCardAbsentSubmitClickListener
    implements View.OnClickListener
{

    final OilCardAbsentCardActivity activity;

    OilCardAbsentSubmitClickListener(OilCardAbsentCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.loadData();
    }
}
