/*
 * Holds the menu and the context it was built with. On a click it finishes the context when that
 * context is an Activity; with any other context the click does nothing.
 */
package com.obderia.View.CustomView;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The nav bar's back button: closes the screen.
 */
class NavLeftClickListener implements View.OnClickListener {

    final FirstNavMenu navMenu;
    final Context context;

    NavLeftClickListener(FirstNavMenu navMenu, Context context) {
        this.navMenu = navMenu;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
