/*
 * Opens a popup anchored to the tapped view for the navigation screen. It stores the popup in the
 * activity's confirmPopup field so the next tap can close it first. The popup is built from the
 * activity's cargoType and canSign.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.view.View;

import com.obderia.Common.util.DialogManager;
import com.obderia.Control.NavigationActivity;

/**
 * The navigation screen's menu button (order_menu icon) drops down the call / sign popup; its
 * buttons go to NavigationActivity.onClick, and a ready route highlights the sign button.
 */
class NavigationRightClickListener implements View.OnClickListener {

    final FirstNavMenu navMenu;
    final Context context;

    NavigationRightClickListener(FirstNavMenu navMenu, Context context) {
        this.navMenu = navMenu;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Precondition: the listener must be built with a NavigationActivity, or this cast throws
        // ClassCastException.
        NavigationActivity activity = (NavigationActivity) context;
        if (activity.confirmPopup != null) {
            // Closing the previous popup first keeps at most one open when the button is tapped
            // repeatedly.
            activity.confirmPopup.dismiss();
        }
        activity.confirmPopup = DialogManager.getInstance().createPopup(v, activity, activity.cargoType, activity.canSign);
    }
}
