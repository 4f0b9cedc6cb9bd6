/*
 * The confirm or cancel callback of the logout dialog: cancelling does nothing, while confirming
 * builds a signed logout request from the current session and sends it with the more activity as
 * receiver, showing the loading state first.
 */
package com.obderia.Control;

import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.View.CustomView.DialogCallback;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class MoreLogoutCallback
    implements DialogCallback
{

    final MoreLogoutClickListener listener;

    MoreLogoutCallback(MoreLogoutClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
        JSONObject jsonobject = new JSONObject();
        try
        {
            // One timestamp goes into the body and, as a string, into the signature computed over
            // user id, token and the action name.
            long timestamp = System.currentTimeMillis();
            jsonobject.put("timestamp", timestamp);
            jsonobject.put("uid", UserSession.getInstance().getUserId());
            jsonobject.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "logout", timestamp + ""));
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        listener.activity.showLoading(true);
        ApiRequests.logout(jsonobject, listener.activity);
    }
}
