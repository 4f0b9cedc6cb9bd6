/*
 * Opens the order track screen with the activity's rushData in the "data" extra. For this putExtra
 * call, rushData's type must be one an Intent can carry.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class RushSucceedOrderTrackListener implements View.OnClickListener {

    final RushSucceedActivity activity;

    RushSucceedOrderTrackListener(final RushSucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(activity, OrderTrackActivity.class);
        intent.putExtra("data", activity.rushData);
        activity.startIntent(intent);
    }
}
