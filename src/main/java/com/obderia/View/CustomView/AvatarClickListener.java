/*
 * Sends a tap on the person-center header to one of two profile screens. It chooses by the status
 * held in the hosting activity's chkStatus field, and passes that activity's chkMsg or chkStatus
 * along as an extra.
 */
package com.obderia.View.CustomView;

import android.content.Intent;
import android.view.View;

import com.obderia.Control.PersonCenterActivity;
import com.obderia.Control.PersonCenterDetailsActivity;
import com.obderia.Control.RePersonEditCenterActivity;

/**
 * The header opens the profile: the edit-again form with the reason when the review refused it
 * (status 2), else the profile view with the review status.
 */
class AvatarClickListener implements View.OnClickListener {

    final PresonCenterHeader header;

    AvatarClickListener(PresonCenterHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        PersonCenterActivity activity = header.activity;
        Intent intent;
        // Only status 2 goes to the edit form. Every other value, including 0 or any unknown code,
        // opens the details screen.
        if (activity.chkStatus == 2) {
            intent = new Intent(activity, RePersonEditCenterActivity.class);
            intent.putExtra("chkMsg", activity.chkMsg);
        } else {
            intent = new Intent(activity, PersonCenterDetailsActivity.class);
            intent.putExtra("checkStatus", activity.chkStatus);
        }
        activity.startActivity(intent);
    }
}
