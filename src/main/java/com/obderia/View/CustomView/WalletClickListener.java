/*
 * Starts OilCardMainActivity from the header's activity with that activity's personInfo under
 * "data". OilCardRightClickListener uses the same key when it passes personInfo on to the apply
 * screen.
 */
package com.obderia.View.CustomView;

import android.content.Intent;
import android.view.View;

import com.obderia.Control.OilCardMainActivity;

/**
 * The header's wallet row opens the oil cards with the driver's name, plate and mobile.
 */
class WalletClickListener implements View.OnClickListener {

    final PresonCenterHeader header;

    WalletClickListener(PresonCenterHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(header.activity, OilCardMainActivity.class);
        intent.putExtra("data", header.activity.personInfo);
        header.activity.startActivity(intent);
    }
}
