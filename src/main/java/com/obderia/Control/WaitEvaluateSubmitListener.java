/*
 * Submits the star rating for the activity's cargo when the network is available, and otherwise
 * only shows the network error. The body carries timestamp, cargoId, score, uid and a sign built
 * from user id, token, "postAppraise" and that same timestamp. Loading is shown before
 * ApiRequests.postAppraise gets the body and the activity.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class WaitEvaluateSubmitListener implements View.OnClickListener {

    final WaitEvaluateActivity activity;

    WaitEvaluateSubmitListener(final WaitEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            final JSONObject object = new JSONObject();
            try {
                final long timestamp = System.currentTimeMillis();
                object.put("timestamp", timestamp);
                object.put("cargoId", activity.cargoId);
                // The rating is rounded to the nearest whole star and raised to at least 1: 0 or
                // 0.4 give 1, and 3.5 gives 4.
                object.put("score", Math.max(1, Math.round(activity.starBar.getRating())));
                object.put("uid", UserSession.getInstance().getUserId());
                object.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "postAppraise", timestamp + ""));
            } catch (JSONException e) {
                // A JSONException is only printed, and the request still goes out with whatever
                // fields were already put.
                e.printStackTrace();
            }
            activity.showLoading(true);
            ApiRequests.postAppraise(object, activity);
        } else {
            activity.showNetworkError();
        }
    }
}
