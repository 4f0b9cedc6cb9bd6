/*
 * Answers the call prompt. Cancelling does nothing, and confirming starts an ACTION_CALL intent
 * for the shipper's number, read from the activity at that moment.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;

import com.obderia.View.CustomView.DialogCallback;

class CallPhoneConfirmCallback implements DialogCallback {
    final CallPhoneClickListener listener;

    CallPhoneConfirmCallback(CallPhoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // ACTION_CALL dials straight away without the dialer screen, and Android allows it only
        // with the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + listener.activity.shipperMobile));
        listener.activity.startActivity(intent);
    }
}
