/*
 * Click handler of the referrer screen's submit button: it checks the network first, then the
 * typed code, and only then builds a signed JSON body and hands it to ApiRequests.setReference
 * with the activity as the reply target.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.R;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the entered promo code when the network is up. Otherwise it shows the network error.
 */
class ReferrerSubmitListener implements View.OnClickListener {

    final ReferrerActivity activity;

    ReferrerSubmitListener(final ReferrerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The network check comes first, so with no network the empty-input message is never
        // shown.
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            // Missing or empty input is rejected before any request is built.
            if (activity.codeInput.getText() == null || "".equals(activity.codeInput.getText().toString())) {
                // The message is anchored to whatever view has focus, and getCurrentFocus may
                // return null.
                activity.showMessage(ResourceUtil.getString(R.string.please_enter_promo_code), activity.getCurrentFocus());
            } else {
                final JSONObject object = new JSONObject();

                try {
                    // The body and the signature must share this one timestamp value.
                    final long timestamp = System.currentTimeMillis();
                    // The typed code is sent under the key "pmobile".
                    object.put("pmobile", activity.codeInput.getText());
                    object.put("timestamp", timestamp);
                    object.put("uid", UserSession.getInstance().getUserId());
                    // The signature covers the user id, the token, the action name "setReference"
                    // and the same timestamp as text; the uid field above carries the same user
                    // id.
                    object.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "setReference", "" + timestamp));
                } catch (JSONException e) {
                    // If a put fails, the request still goes out with the fields added before the
                    // failure.
                    e.printStackTrace();
                }

                // Loading stays visible until the setReference reply arrives.
                activity.showLoading(true);
                ApiRequests.setReference(object, activity);
            }
        } else {
            // Without network no request is built and loading is not shown.
            activity.showNetworkError();
        }
    }
}
