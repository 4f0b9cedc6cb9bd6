/*
 * Starts the person-center activity from the stored context on each click, with no extras and no
 * intent flags. The menu reference is kept alongside the context.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obderia.Control.PersonCenterActivity;

/**
 * The trading hall's menu button (left_menu icon) opens the person center.
 */
class TradingFloorLeftClickListener implements View.OnClickListener {

    final FirstNavMenu navMenu;
    final Context context;

    TradingFloorLeftClickListener(FirstNavMenu navMenu, Context context) {
        this.navMenu = navMenu;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, PersonCenterActivity.class));
    }
}
