/*
 * Drives the start screen's next step from messages posted to it on the looper it is built with.
 * Message 1 starts an automatic login only when the network is available and a non-empty phone
 * number is stored in preferences, using the stored number and password. Otherwise message 1 hides
 * the loading indicator, fades the splash view in, and leaves the next step to the
 * AnimationEndListener attached to that animation. Message 2 hides the loading indicator and opens
 * the login screen. Both cases do nothing once the activity is finishing, so a late message cannot
 * act on a closing screen.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.AlphaAnimation;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DeviceInfoUtil;
import com.obderia.Common.util.PrefsStore;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class AppStartHandler extends Handler
{

	/**
	 * Passes straight through to Handler, so overriding it changes no behaviour.
	 */
	public boolean sendMessageAtTime(Message message, long l)
	{
		return super.sendMessageAtTime(message, l);
	}

	public void handleMessage(Message message)
	{
		JSONObject jsonobject;
		switch(message.what)
		{
		case 1:
			if(!activity.isFinishing())
			{
				// Log in automatically when credentials are stored and the network is up
				if(NetworkHelper.getInstance().isNetworkAvailable() && PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getContext(), Constants.mobile, null) != null && !"".equals(PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getContext(), Constants.mobile, null)))
				{
					// The body is still sent if a put throws: the JSONException is only printed,
					// and the request carries whatever fields were added before it.
					jsonobject = new JSONObject();
					try
					{
						activity.mobile = PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getContext(), Constants.mobile, null);
						activity.password = PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getContext(), Constants.userPassword, null);
						jsonobject.put("timestamp", "" + System.currentTimeMillis());
						jsonobject.put("mobile", activity.mobile);
						// The stored password goes through NetworkTool.get32Md5ToLowerCase before
						// it is put in the body, and the value kept in preferences is left
						// unchanged.
						jsonobject.put("password", NetworkTool.get32Md5ToLowerCase(activity.password));
						jsonobject.put("deviceNo", DeviceInfoUtil.getDeviceId());
						jsonobject.put("appVersion", DeviceInfoUtil.getVersionCode());
						jsonobject.put("deviceType", DeviceInfoUtil.getPlatform());
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					ApiRequests.login(jsonobject, activity);
				} else
				{
					activity.setLoadingVisible(false);
					AlphaAnimation alphaanimation = new AlphaAnimation(0.5F, 1.0F);
					alphaanimation.setDuration(800L);
					activity.splashView.startAnimation(alphaanimation);

					alphaanimation.setAnimationListener(new AnimationEndListener(this));
				}
			}
			break;
		case 2:
			if(!activity.isFinishing())
			{
				activity.setLoadingVisible(false);
				activity.goToLogin();
			}
			break;
		default:
			break;
		}
	}

	final AppStartActivity activity;

	 AppStartHandler(AppStartActivity appstartactivity, Looper looper)
	{
		super(looper);
		activity = appstartactivity;
	}
}
