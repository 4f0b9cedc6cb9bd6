/*
 * A Handler on the given looper that, on any message, reports the current location to the server.
 * It fills the index activity's requestParams object with a timestamp, position, direction, speed,
 * user id and signature, then posts it with the activity as receiver.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;

class PositionReportHandler extends Handler
{
    final IndexActivity activity;

    PositionReportHandler(IndexActivity activity, Looper looper)
    {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Nothing is sent when the activity is finishing, the user is not logged in or there is no
        // network, and the next check also stops it when no location is known.
        if(activity.isFinishingSafe() || !UserSession.getInstance().isLoggedIn() || !NetworkHelper.getInstance().isNetworkAvailable())
            return;
        if(ObdeRiaApplication.getLocation() == null)
            return;
        try
        {
            // One timestamp feeds both the body and the signature, which covers user id, token,
            // the action name and that time as a string.
            long l = System.currentTimeMillis();
            // Because requestParams lives on the activity, each report overwrites the previous
            // report's keys instead of building a new object.
            activity.requestParams.put("timestamp", l);
            activity.requestParams.put("lng", ObdeRiaApplication.getLocation().getLongitude());
            activity.requestParams.put("lat", ObdeRiaApplication.getLocation().getLatitude());
            activity.requestParams.put("angle", ObdeRiaApplication.getLocation().getDirection());
            activity.requestParams.put("speed", ObdeRiaApplication.getLocation().getSpeed());
            activity.requestParams.put("uid", UserSession.getInstance().getUserId());
            activity.requestParams.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "postPosition", l + ""));
        }
        catch(JSONException e)
        {
            // A JSON failure is only logged, and the post still goes out.
            e.printStackTrace();
        }
        ApiRequests.postPosition(activity.requestParams, activity);
    }
}
