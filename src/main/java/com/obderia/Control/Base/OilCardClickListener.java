/*
 * Click handler that BaseOilCardActivity.findViews attaches to the optional contact button; it
 * keeps a reference to that activity.
 */
package com.obderia.Control.Base;

import android.view.View;

class OilCardClickListener implements View.OnClickListener {
    final BaseOilCardActivity activity;

    OilCardClickListener(BaseOilCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
