/*
 * Starts the apply activity from the stored context, handing over the oil-card activity's
 * personInfo under the key "data".
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obderia.Control.OilCardApplyActivity;
import com.obderia.Control.OilCardMainActivity;

/**
 * The oil-card screen's "apply" text opens the application form, prefilled with the driver's
 * name, plate and mobile.
 */
class OilCardRightClickListener implements View.OnClickListener {

    final FirstNavMenu navMenu;
    final Context context;

    OilCardRightClickListener(FirstNavMenu navMenu, Context context) {
        this.navMenu = navMenu;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, OilCardApplyActivity.class);
        // The context must be an OilCardMainActivity, or the cast throws. personInfo travels as an
        // Intent extra, so its type must be one an Intent can carry.
        intent.putExtra("data", ((OilCardMainActivity) context).personInfo);
        context.startActivity(intent);
    }
}
