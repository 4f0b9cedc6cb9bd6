/*
 * Opens the checked-detail screen with the appraisal's cargoId, and ignores the click while
 * appraiseBean is null.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class WaitEvaluateDetailListener implements View.OnClickListener {

    final WaitEvaluateActivity activity;

    WaitEvaluateDetailListener(final WaitEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.appraiseBean != null) {
            final Intent intent = new Intent(activity, CheckdetailedActivity.class);
            intent.putExtra("cargoId", activity.appraiseBean.cargoId);
            activity.startIntent(intent);
        }
    }
}
