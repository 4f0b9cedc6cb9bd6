/*
 * Forwards a tap by finding the feedback submit button in the context's activity and performing a
 * click on it, so both routes run the same submit code. context must be an Activity that shows
 * that button.
 */
package com.obderia.View.CustomView;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obderia.R;

/**
 * The feedback screen's right text sends the feedback, as its submit button does.
 */
class FeedbackRightClickListener implements View.OnClickListener {

    final FirstNavMenu navMenu;
    final Context context;

    FeedbackRightClickListener(FirstNavMenu navMenu, Context context) {
        this.navMenu = navMenu;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((Activity) context).findViewById(R.id.id_feedback_submit_btn).performClick();
    }
}
