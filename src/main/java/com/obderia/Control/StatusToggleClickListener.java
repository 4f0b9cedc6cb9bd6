/*
 * Toggles the index activity's status by sending a signed setStatus request with the opposite
 * value, showing the loading state while it runs.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class StatusToggleClickListener
    implements View.OnClickListener
{

    final IndexActivity activity;

    StatusToggleClickListener(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // A status of "0" or "-1" requests "1"; any other value, null included, requests "0".
        if("0".equals(activity.status) || "-1".equals(activity.status))
            activity.defaultStatus = "1";
        else
            activity.defaultStatus = "0";
        JSONObject params = new JSONObject();
        long l;
        try
        {
            // One timestamp feeds both the body and the signature over user id, token and the
            // action name.
            l = System.currentTimeMillis();
            params.put("timestamp", l);
            params.put("status", activity.defaultStatus);
            params.put("uid", UserSession.getInstance().getUserId());
            params.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "setStatus", l + ""));
        }
        catch(JSONException e)
        {
            // A JSON failure is only logged; the loading state and the request still go ahead.
            e.printStackTrace();
        }
        activity.showLoading(true);
        ApiRequests.setStatus(params, activity);
    }
}
