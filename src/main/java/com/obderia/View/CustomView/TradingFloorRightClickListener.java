/*
 * Starts IndexActivity from the stored context on every click. The isUpdata extra is always set to
 * true, so the opened screen gets the flag whichever way the click came.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obderia.Control.IndexActivity;

/**
 * The trading hall's right button opens the driver's home.
 */
class TradingFloorRightClickListener implements View.OnClickListener {

    final FirstNavMenu navMenu;
    final Context context;

    TradingFloorRightClickListener(FirstNavMenu navMenu, Context context) {
        this.navMenu = navMenu;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, IndexActivity.class);
        // The update check already ran on the way into the trading hall.
        intent.putExtra("isUpdata", true);
        context.startActivity(intent);
    }
}
