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
			JSONObject jsonobject = new JSONObject();
			try
			{
				long l = System.currentTimeMillis();
				jsonobject.put("timestamp", l);
				jsonobject.put("uid", UserSession.getInstance().getUserId());
				jsonobject.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "confirmReceive", "" + l));
				jsonobject.put("cargoId", activity.orderId);
			}
			catch (JSONException jsonexception)
			{
				jsonexception.printStackTrace();
			}
			activity.showLoading(true);
			ApiRequests.confirmReceive(jsonobject, activity);
		} else
		{
			activity.showNetworkError();
		}
	}

	final OrderTrackActivity activity;

	OrderTrackConfirmClickListener(OrderTrackActivity ordertrackactivity)
	{
		activity = ordertrackactivity;
	}
}
