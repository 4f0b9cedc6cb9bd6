/*
 * Runs the splash screen and tries to log in with stored credentials. onCreate finishes at once
 * when the intent was brought to front; otherwise it starts model setup, a repeating timer and the
 * splash layout, and migrates the stored credentials. autoLogin fades the splash in when there is
 * no network or no stored password. Otherwise it sends a login request, and its result in
 * onSuccess or onFailure opens the trading floor or the login screen and finishes this activity.
 */
package com.obderia.Control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.sharesdk.framework.ShareSDK;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DeviceInfoUtil;
import com.obderia.Common.util.PrefsStore;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.LoginInfoBean;
import com.business.network.tools.NetworkTool;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStartActivity extends FragmentActivity implements OnAsyncHttpResponse {

	View splashView;
	/**
	 * Holds the credentials sent by autoLogin, so that onSuccess can store the same values in
	 * UserSession.
	 */
	String mobile = "";
	String password = "";
	boolean canSkip = true;

	public Handler mainHandler = new AppStartHandler(this, Looper.getMainLooper());

	Handler loginHandler = new SplashHandler(this);

	View progressView;

	Timer splashTimer = new Timer();
	TimerTask splashTask = new SplashTimerTask(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Activity start = AppManager.findActivity(AppStartActivity.class);
		if (start != null && !start.isFinishing()) {
			finish();
		}

		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
			AppManager.getInstance().setCurrentActivity(this);
			NetworkHelper.getInstance().initModelAsync(loginHandler);
			// SplashTimerTask: after 10 s log in again, after 20 s leave the splash for the login screen
			splashTimer.schedule(splashTask, 10000, 10000);
			ShareSDK.initSDK(ObdeRiaApplication.getInstance());
			splashView = View.inflate(this, R.layout.activity_app_start, null);
			setContentView(splashView);
			progressView = findViewById(R.id.app_start_progress);
			migrateStoredCredentials();
			setLoadingVisible(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	final void goToLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onSuccess(int requestCode, Object response) {
		// Each callback returns early once the activity is finishing, so a late response does not
		// open another screen.
		if (isFinishing()) {
			return;
		}
		setLoadingVisible(false);
		final LoginInfoBean loginInfo = (LoginInfoBean) response;
		// Flag "1" takes the logged-in path: the account, password and login data are saved, and
		// the cargo id is passed on as "loginCargoId". Any other flag still saves the login data,
		// then opens the login screen.
		if ("1".equals(loginInfo.flag)) {
			UserSession.getInstance().setLastAccount(mobile);
			UserSession.getInstance().setPassword(password);
			UserSession.getInstance().saveLogin(loginInfo);
			Intent intent = new Intent(this, TradingFloorActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("loginCargoId", loginInfo.cargoId);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			UserSession.getInstance().saveLogin(loginInfo);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onFailure(int errorCode, String message) {
		if (isFinishing()) {
			return;
		}
		setLoadingVisible(false);
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	public void setLoadingVisible(boolean visible) {
		if (visible) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			// Uses GONE rather than INVISIBLE, so the progress view also gives up its layout
			// space.
			progressView.setVisibility(View.GONE);
		}
	}

	/**
	 * migrate stored plaintext credentials to encrypted format
	 */
	public void migrateStoredCredentials() {
		PrefsStore.encryptStoredCredentials();
	}

	public void autoLogin() {
		if (isFinishing()) {
			return;
		}
		// Falls back to the splash animation when there is no network or the stored password is
		// null or empty. The animation goes from half to full opacity over 500 ms, with a
		// SplashAnimationListener attached.
		if (!NetworkHelper.getInstance().isNetworkAvailable()
				|| null == PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getInstance(), Constants.userPassword,
						null)
				|| "".equals(PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getInstance(), Constants.userPassword,
						null))) {
			setLoadingVisible(false);
			AlphaAnimation fadeIn = new AlphaAnimation(0.5f, 1.0f);
			fadeIn.setDuration(500);
			splashView.startAnimation(fadeIn);
			fadeIn.setAnimationListener(new SplashAnimationListener(this));
		} else {
			JSONObject loginJo = new JSONObject();
			try {
				mobile = PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getInstance(), Constants.mobile, null);
				password = PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getInstance(), Constants.userPassword,
						null);

				loginJo.put("mobile", mobile);
				loginJo.put("timestamp", "" + System.currentTimeMillis());
				// Only the lowercase 32-character MD5 hex of the decoded password is sent, and the
				// timestamp is sent as a string.
				loginJo.put("password", NetworkTool.get32Md5ToLowerCase(password));
				loginJo.put("deviceNo", DeviceInfoUtil.getDeviceId());
				loginJo.put("appVersion", DeviceInfoUtil.getVersionCode());
				loginJo.put("deviceType", DeviceInfoUtil.getPlatform());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			ApiRequests.login(loginJo, this);
		}
	}
}
