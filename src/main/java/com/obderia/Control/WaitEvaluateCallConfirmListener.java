/*
 * Places a direct ACTION_CALL to the shipper's mobile when the call dialog is confirmed. It reads
 * the number through the click listener's activity at confirm time, not as a stored copy.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;

import com.obderia.View.CustomView.DialogCallback;

class WaitEvaluateCallConfirmListener implements DialogCallback {

    final WaitEvaluateCallClickListener parent;

    WaitEvaluateCallConfirmListener(final WaitEvaluateCallClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + parent.activity.shipperMobile));
        parent.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        //Do nothing.
    }
}
