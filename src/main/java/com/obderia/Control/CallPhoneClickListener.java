/*
 * Click handler in EvaluatedActivity that offers to phone the shipper: once a number is known, it
 * shows a confirm dialog with that number as its text.
 */
package com.obderia.Control;

import android.text.TextUtils;
import android.view.View;

import com.obderia.Common.util.FragmentDialogManager;

class CallPhoneClickListener implements View.OnClickListener {
    final EvaluatedActivity activity;

    CallPhoneClickListener(EvaluatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No number before the appraisal data has loaded (or when it failed): nothing to call.
        if (TextUtils.isEmpty(activity.shipperMobile)) {
            return;
        }
        // The dialog manager is shared, so it is pointed at this activity before each dialog is
        // shown.
        FragmentDialogManager.getInstance().setActivity(activity);
        // Choosing the second button places the call through CallPhoneConfirmCallback.
        FragmentDialogManager.getInstance().showConfirmWithButtons(activity.shipperMobile, "取消", "呼叫", new CallPhoneConfirmCallback(this), true);
    }
}
