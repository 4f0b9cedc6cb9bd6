/*
 * Stateless click handler for the pickup call button: the number comes from the button's view tag,
 * and the call is started from whichever activity AppManager reports as current, not from the
 * view's context.
 */
package com.obderia.Control.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.obderia.Common.session.AppManager;

/**
 * Calls the number stored under R.id.drivercenter_head on the pickupCall button.
 */
class PickupCallClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        String mobile = (String) v.getTag(com.obderia.R.id.drivercenter_head);
        // A missing or empty tag does nothing. ACTION_CALL dials at once, so it needs CALL_PHONE.
        if (!TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            AppManager.getInstance().getCurrentActivity().startActivity(intent);
        }
    }
}
