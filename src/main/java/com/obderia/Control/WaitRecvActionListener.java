/*
 * Performs the receive-side action chosen by the activity's mode. Mode 0 confirms receipt with a
 * signed request. Mode 1 opens an edit dialog asking for the SMS code the shipper received
 * confirming delivery. Other modes do nothing.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DialogManager;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class WaitRecvActionListener implements View.OnClickListener {

    final WaitRecvActivity activity;

    WaitRecvActionListener(final WaitRecvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        JSONObject object = new JSONObject();
        switch (activity.mode) {
            case 0:
                // Without a network, mode 0 only shows the network error and sends nothing.
                if (NetworkHelper.getInstance().isNetworkAvailable()) {
                    object = new JSONObject();
                    try {
                        final long timestamp = System.currentTimeMillis();
                        object.put("timestamp", timestamp);
                        object.put("uid", UserSession.getInstance().getUserId());
                        // The sign uses user id, token, the action name "confirmReceive" and the
                        // same timestamp placed in the body.
                        object.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "confirmReceive", timestamp + ""));
                        object.put("cargoId", activity.cargoId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Loading is shown before the request, and the activity is passed to
                    // ApiRequests.confirmReceive along with the body.
                    activity.showLoading(true);
                    ApiRequests.confirmReceive(object, activity);
                } else {
                    activity.showNetworkError();
                }
                break;
            case 1:
                // Mode 1 sends no request here: it only shows the dialog, passing
                // Constants.OrderCenterFrament through to DialogManager.
                DialogManager.getInstance().showEditDialog("请输入货主收到的确认送达的短信验证码，并确认", null, "取消", "确认", Constants.OrderCenterFrament, true, true);
                break;
        }
    }
}
