/*
 * Sends the confirm-receive request for OrderTrackActivity's order when the network is available,
 * and otherwise shows the activity's network error. The body carries a timestamp, the user id, and
 * cargoId. It also carries a sign built from the user id, token, action name and that same
 * timestamp.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class OrderTrackConfirmClickListener implements View.OnClickListener
{

	@Override
	public void onClick(View view)
	{
		if(NetworkHelper.getInstance().isNetworkAvailable())
		{
			JSONObject params = new JSONObject();
			try
			{
				// One timestamp value feeds both the body and the sign, so the two always match.
				long l = System.currentTimeMillis();
				params.put("timestamp", l);
				params.put("uid", UserSession.getInstance().getUserId());
				params.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "confirmReceive", "" + l));
				params.put("cargoId", activity.orderId);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			// The loading indicator is shown before the request is started.
			activity.showLoading(true);
			ApiRequests.confirmReceive(params, activity);
		} else
		{
			activity.showNetworkError();
		}
	}

	final OrderTrackActivity activity;

	OrderTrackConfirmClickListener(OrderTrackActivity activity)
	{
		this.activity = activity;
	}
}
