/*
 * On confirm, dials the shipper's mobile from rushData directly with ACTION_CALL, which requires
 * the CALL_PHONE permission; cancel does nothing.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;

import com.obderia.View.CustomView.DialogCallback;

class RushSucceedCallListener implements DialogCallback {

    final RushSucceedActivity activity;

    RushSucceedCallListener(final RushSucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.rushData.shipperMobile));
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {

    }
}
