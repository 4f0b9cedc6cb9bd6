/*
 * Shows a confirm dialog titled with the shipper's mobile, with cancel and call buttons.
 * WaitEvaluateCallConfirmListener places the call when it is confirmed.
 */
package com.obderia.Control;

import android.text.TextUtils;
import android.view.View;

import com.obderia.Common.util.FragmentDialogManager;

class WaitEvaluateCallClickListener implements View.OnClickListener {

    final WaitEvaluateActivity activity;

    WaitEvaluateCallClickListener(final WaitEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // No number before the appraisal data has loaded (or when it failed): nothing to call.
        if (TextUtils.isEmpty(activity.shipperMobile)) {
            return;
        }
        // The singleton dialog manager is pointed at this activity before the dialog is shown.
        FragmentDialogManager.getInstance().setActivity(activity);
        FragmentDialogManager.getInstance().showConfirmWithButtons(activity.shipperMobile, "取消", "呼叫", new WaitEvaluateCallConfirmListener(this), true);
    }
}
