/*
 * Dials through a call intent built from the row's recvTel, launched from the owning view's
 * viewContext.
 */
package com.obderia.View.CustomView;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obderia.Bean.WaitRecvDataBean;

/**
 * Dials the receiver's number of one address row.
 */
class PhoneClickListener implements View.OnClickListener {

    final WaitRecvView recvView;
    final Object row;

    PhoneClickListener(WaitRecvView recvView, Object row) {
        this.recvView = recvView;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        // ACTION_CALL dials at once, so it needs CALL_PHONE.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ((WaitRecvDataBean) row).recvTel));
        // The row is held as Object and cast on click, so it must be a WaitRecvDataBean. A null
        // recvTel gives the URI "tel:null".
        recvView.viewContext.startActivity(intent);
    }
}
