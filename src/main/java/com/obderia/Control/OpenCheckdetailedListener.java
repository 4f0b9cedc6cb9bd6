/*
 * Click handler in EvaluatedActivity that opens CheckdetailedActivity, passing the current cargoId
 * under the extra key "cargoId".
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.util.ResourceUtil;

class OpenCheckdetailedListener implements View.OnClickListener {
    final EvaluatedActivity activity;

    OpenCheckdetailedListener(EvaluatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a cargoId nothing opens: if the network is down the user sees a network error,
        // and otherwise the click does nothing.
        if (!ResourceUtil.isEmpty(activity.cargoId)) {
            Intent intent = new Intent(activity, CheckdetailedActivity.class);
            intent.putExtra("cargoId", activity.cargoId);
            activity.startIntent(intent);
        } else if (!NetworkHelper.getInstance().isNetworkAvailable()) {
            activity.showNetworkError();
        }

    }
}
