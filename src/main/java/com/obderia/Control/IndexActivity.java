/*
 * Driver home screen that loads a summary from the server and shows profile, rating, today's
 * figures, balance and pending-order badges. onCreate loads the offline card cache, finds views,
 * attaches listeners, then starts location, the position timer and the home request. After that it
 * registers the connectivity/screen receiver, push, the optional update check and the
 * cached-message replay. The three count strings are shared state: the home reply or an
 * OrderCountEvent replaces them, the order events adjust them one step at a time, and updateBadges
 * always redraws from them. onDestroy stops location, cancels the timer and unregisters the
 * receiver.
 */
package com.obderia.Control;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.AcceptOrderEvent;
import com.obderia.Common.event.AppraiseOrderEvent;
import com.obderia.Common.event.DeliverOrderEvent;
import com.obderia.Common.event.NewOrderEvent;
import com.obderia.Common.event.OrderCountEvent;
import com.obderia.Common.event.RefreshHomeEvent;
import com.obderia.Common.event.StopTimerEvent;
import com.obderia.Common.session.PushManager;
import com.obderia.Common.session.UpdateManager;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DaoHelper;
import com.obderia.Common.util.DoubleBackExit;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Control.location.LocationListener;
import com.obderia.Model.Dao.OilCardCacheStatusEntity;
import com.obderia.Model.Dao.OilCardCacheStatusEntityDao;
import com.obderia.R;
import com.obderia.View.CustomView.BadgeView;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.driver.DriverIndexBean;
import com.business.network.tools.NetworkTool;

import de.greenrobot.dao.query.QueryBuilder;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexActivity extends ModelActivity {
	/**
	 * DAO for the offline oil-card cache table, created in loadOilCardCache.
	 */
	DaoHelper<OilCardCacheStatusEntity> oilCardCacheDao;
	String status;
	/**
	 * Applied to status after a reqID 12552 reply, which makes the button read go_online.
	 */
	String defaultStatus = "0";
	/**
	 * Stays -1 until the first home reply is parsed.
	 */
	public int chkStatus = -1;
	JSONObject requestParams = new JSONObject();
	LocationClient locationClient;
	/**
	 * Counts are kept as numeric strings and parsed each time they are used. A null count disables
	 * the event handlers that read it, and a non-numeric value throws NumberFormatException.
	 */
	String waitReceiveCount = "0";
	String waitDeliverCount = "0";
	String waitAppraiseCount = "0";
	public LocationListener locationListener;
	BadgeView receiveBadge;
	BadgeView deliverBadge;
	BadgeView appraiseBadge;
	boolean pendingRefresh = false;
	Handler refreshHandler = new IndexHandler(this, Looper.getMainLooper());
	/**
	 * Receives connectivity changes and screen on/off broadcasts once registerNetworkReceiver has
	 * run.
	 */
	private final BroadcastReceiver networkReceiver = new ScreenStateReceiver(this);
	private Button statusButton;
	private RatingBar ratingBar;
	private LinearLayout cargoLayout;
	private TextView onlineTimeTitle;
	private TextView onlineTimeText;
	private TextView cargoCountText;
	private TextView incomeText;
	private RelativeLayout receiveLayout;
	private TextView receiveCountText;
	private RelativeLayout deliverLayout;
	private TextView deliverCountText;
	private RelativeLayout appraiseLayout;
	private TextView appraiseCountText;
	private TextView balanceText;
	private View redDot;
	/**
	 * 每隔30秒执行一次的计时器
	 */
	Timer positionTimer = new Timer();
	/**
	 * Scheduled once in startLocation and cancelled in onDestroy or on StopTimerEvent. A cancelled
	 * java.util.Timer cannot schedule again.
	 */
	TimerTask positionTask = new IndexTimerTask(this);
	Handler uiHandler = new PositionReportHandler(this, Looper.getMainLooper());

	@Override
	public void showNetworkError() {
		super.showNetworkError();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);
		// Runs before the views exist; it touches only the DAO and the application-wide cache
		// list.
		loadOilCardCache();
		initViews();
		setListeners();
		initData();
		registerNetworkReceiver();
		PushManager.getInstance().registerPush();
		// The update check is skipped only when the launching intent carries isUpdata=true.
		if (!getIntent().getBooleanExtra("isUpdata", false)) {
			checkUpdate();
		}
		loadCachedMessage();
	}

	private PercentRelativeLayout rootLayout;

	private void findViews() {
		rootLayout = (PercentRelativeLayout) findViewById(R.id.id_home_root_layout);
		avatarImage = (CubeImageView) findViewById(R.id.id_home_avatar);
		nameText = (TextView) findViewById(R.id.id_home_name);
		statusIcon = (ImageView) findViewById(R.id.id_home_status_icon);
		truckNoText = (TextView) findViewById(R.id.id_home_truck_no);
		titleText = (TextView) findViewById(R.id.id_title_text);
		ratingBar = (RatingBar) findViewById(R.id.id_rating_star);
		cargoLayout = (LinearLayout) findViewById(R.id.id_home_cargo_layout);
		onlineTimeTitle = (TextView) findViewById(R.id.id_online_time_title);
		onlineTimeText = (TextView) findViewById(R.id.id_online_time_text);
		cargoCountText = (TextView) findViewById(R.id.id_cargo_count_text);
		incomeText = (TextView) findViewById(R.id.id_income_text);
		balanceText = (TextView) findViewById(R.id.id_balance_text);
		receiveLayout = (RelativeLayout) findViewById(R.id.id_home_receive_layout);
		receiveCountText = (TextView) findViewById(R.id.id_receive_count_text);
		deliverLayout = (RelativeLayout) findViewById(R.id.id_home_deliver_layout);
		deliverCountText = (TextView) findViewById(R.id.id_deliver_count_text);
		appraiseLayout = (RelativeLayout) findViewById(R.id.id_home_appraise_layout);
		appraiseCountText = (TextView) findViewById(R.id.id_appraise_count_text);
		statusButton = (Button) findViewById(R.id.id_home_status_btn);
		redDot = findViewById(R.id.id_home_red_dot);
		statusButton.setFocusable(true);
		statusButton.setFocusableInTouchMode(true);
		// Gives the screen a focused view at start; the show-message calls here pass
		// getCurrentFocus().
		statusButton.requestFocus();
	}

	@Override
	public void initData() {
		setTitleText(getResources().getString(R.string.app_name));
		doubleBackExit = new DoubleBackExit(this);
		// The spinner stays up until the home request's onSuccess or onFailure hides it.
		showLoading(true);
		startLocation();
		requestHomeView();
	}

	final void requestHomeView() {
		JSONObject jsonReqNameObj = new JSONObject();
		try {
			long timestamp = System.currentTimeMillis();
			jsonReqNameObj.put("timestamp", timestamp);
			jsonReqNameObj.put("uid", UserSession.getInstance().getUserId());
			// The sign uses the same uid, token, action-name and timestamp scheme as the other
			// signed requests, here with "getHomeView".
			jsonReqNameObj.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getHomeView", timestamp + ""));
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		ApiRequests.requestHomeView(jsonReqNameObj, IndexActivity.this);
	}

	@Override
	public void initViews() {
		findViews();
	}

	@Override
	public void setListeners() {
		receiveLayout.setOnClickListener(new OrderPendingClickListener(this));
		deliverLayout.setOnClickListener(new OrderOngoingClickListener(this));
		appraiseLayout.setOnClickListener(new OrderDoneClickListener(this));
		statusButton.setOnClickListener(new StatusToggleClickListener(this));
		avatarImage.setOnClickListener( new NavigationClickListener(this) );
	}

	private CubeImageView avatarImage;
	private TextView nameText;
	private TextView truckNoText;
	private TextView titleText;
	private ImageView statusIcon;

	private void updateHomeView() {
		if (indexData != null) {
			String name = indexData.name;
			String truckNo = indexData.truckNo;
			String face = indexData.face;
			String todayOnlineTime = indexData.todayOnlineTime;
			String level = indexData.level;
			status = indexData.status;
			String messageNum = indexData.messageNum;
			String score = indexData.score;
			String balance = indexData.balance;
			String cargoNum = indexData.cargoNum;
			String todayCargoNum = indexData.todayCargoNum;
			String todayIncome = indexData.todayIncome;
			waitReceiveCount = indexData.waitReceiveNum;
			waitDeliverCount = indexData.waitDeliverNum;
			waitAppraiseCount = indexData.waitAppraiseNum;
			// The raw chkStatus string is saved before parsing. A null or non-numeric value then
			// makes parseInt throw.
			PrefsStore.getDefault().saveString( ObdeRiaApplication.getAppContext(), Constants.status, indexData.chkStatus );
			chkStatus = Integer.parseInt( indexData.chkStatus );
			switch ( chkStatus ) {
				case 0:
					statusIcon.setImageResource( R.mipmap.haoyou );
					break;
				case 1:
					// The previous chkStatus is stored under "RedDot" and overwritten just below.
					// So the dot is made visible only on the load where chkStatus first becomes 1;
					// for example, stored 0 with current 1 shows it, and a later load with stored
					// 1 does not. This method never hides it.
					if ( PrefsStore.getDefault().getInt( ObdeRiaApplication.getAppContext(), "RedDot", -1 ) != chkStatus ) {
						redDot.setVisibility( View.VISIBLE );
					}
					statusIcon.setImageResource( R.mipmap.haoyou );
					break;
				case 2:
					statusIcon.setImageResource( R.mipmap.kehu );
					break;
			}
			PrefsStore.getDefault().saveInt( ObdeRiaApplication.getAppContext(), "RedDot", chkStatus );
			if (name != null) {
				nameText.setText(name);
			} else {
				nameText.setText("");
			}

			if (truckNo != null) {
				truckNoText.setText(truckNo);
			} else {
				truckNoText.setText("");
			}

			if (level != null) {
				// level is parsed as a float star count; a missing level shows 1 star.
				ratingBar.setRating(Float.parseFloat(level));
			} else {
				ratingBar.setRating(1f);
			}

			if (todayOnlineTime != null) {
				onlineTimeText.setText(todayOnlineTime);
			} else {
				onlineTimeText.setText("");
			}

			if (todayCargoNum != null) {
				cargoCountText.setText(todayCargoNum);
			} else {
				cargoCountText.setText("");
			}

			if (todayIncome != null) {
				incomeText.setText("￥" + todayIncome);
			} else {
				incomeText.setText("");
			}

			if (balance != null) {
				balanceText.setText("￥" + balance);
			} else {
				balanceText.setText("");
			}
			updateStatusButton(status);
			updateBadges();
			// The avatar is loaded only for a non-empty URL; otherwise the view keeps its current
			// image.
			if (face != null && !"".equals(face)) {
				in.srain.cube.image.impl.DefaultImageLoadHandler options = new in.srain.cube.image.impl.DefaultImageLoadHandler(ObdeRiaApplication.getAppContext());
				options.setLoadingResources(R.mipmap.icon_man);
				options.setErrorResources(R.mipmap.icon_man);
				options.setImageRounded(true, 180);
				in.srain.cube.image.ImageLoader imageLoader = in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getAppContext(), options);
				avatarImage.loadImage(imageLoader, face);
			}
		}
	}

	private DriverIndexBean indexData;

	@Override
	public void onSuccess(int requestId, Object pojo) {
		if (!isFinishingSafe()) {
			showLoading(false);
			BaseDataBean reqBean = (BaseDataBean) pojo;
			// A reply with reqID 12548 carries the home data and is cast to DriverIndexBean.
			if ( 12548 == reqBean.reqID) {
				indexData = (DriverIndexBean) pojo;
				updateHomeView();
			}
			if (reqBean.reqID == 12552) {
				status = defaultStatus;
				updateStatusButton(status);
			}
			if (reqBean.reqID == 16657) {
			}
		}
	}

	@Override
	public void onFailure(int requestId, String errorMessage) {
		boolean handled = handleErrorCode(requestId);
		if (!isFinishingSafe() && !handled) {
			showLoading(false);
			if (errorMessage != null) {
				// For requestId 1008 the message is suppressed, but the spinner is still hidden.
				if (requestId != 1008) {
					showMessage(errorMessage, getCurrentFocus());
				}
			}
		} else {
			if (handled) {
				showLoading(false);
			}
		}
	}

	private void updateStatusButton(String status) {
		if (status != null) {
			// "0" and "-1" show go_online, "1" shows go_offline, and any other value leaves the
			// button unchanged.
			if ("0".equals(status) || "-1".equals(status)) {
				statusButton.setText(ResourceUtil.getString(R.string.go_online));
				statusButton.setBackgroundResource(R.mipmap.location_start_btn);
			}
			if ("1".equals(status)) {
				statusButton.setText(ResourceUtil.getString(R.string.go_offline));
				statusButton.setBackgroundResource(R.mipmap.location_stop_btn);
			}
		}
	}

	private void updateBadges() {
		// A null count is treated as 0 here.
		int waitReceive = waitReceiveCount != null ? Integer
				.parseInt(waitReceiveCount) : 0;
		int waitingDeliver = waitDeliverCount != null ? Integer
				.parseInt(waitDeliverCount) : 0;
		int waitAppraise = waitAppraiseCount != null ? Integer
				.parseInt(waitAppraiseCount) : 0;
		// Each badge is created once, on first use, and anchored to its count text; later calls
		// only change its text and visibility.
		if (receiveBadge == null) {
			receiveBadge = new BadgeView(ObdeRiaApplication.getAppContext(),
					receiveCountText);
			receiveBadge.setBadgePosition(2);
		}
		if (deliverBadge == null) {
			deliverBadge = new BadgeView(ObdeRiaApplication.getAppContext(),
					deliverCountText);
			deliverBadge.setBadgePosition(2);
		}
		if (appraiseBadge == null) {
			appraiseBadge = new BadgeView(ObdeRiaApplication.getAppContext(),
					appraiseCountText);
			appraiseBadge.setBadgePosition(2);
		}
		// The badge shows the raw count string, and zero or a negative value hides it.
		if (waitReceive > 0) {
			receiveBadge.setText(waitReceiveCount);
			receiveBadge.show();
		} else {
			receiveBadge.hide();
		}
		if (waitingDeliver > 0) {
			deliverBadge.setText(waitDeliverCount);
			deliverBadge.show();
		} else {
			deliverBadge.hide();
		}
		if (waitAppraise > 0) {
			appraiseBadge.setText(waitAppraiseCount);
			appraiseBadge.show();
		} else {
			appraiseBadge.hide();
		}
	}

	private DoubleBackExit doubleBackExit;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back presses go to DoubleBackExit, whose return value decides whether the key is
			// consumed.
			return doubleBackExit.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void startLocation() {
		locationListener = new LocationListener();
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setIgnoreKillProcess(false);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		option.setCoorType("bd09ll");
		// The location client is asked for a fix every 1000 ms in "bd09ll" coordinates, separate
		// from the timer below.
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();
		// First run after 1000 ms, then every 30000 ms. A TimerTask can be scheduled only once, so
		// startLocation must run only once per activity.
		positionTimer.schedule(positionTask, 1000, 1000 * 30);// 定时反复执行
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
		}
		positionTask.cancel();
		positionTimer.cancel();
		// Matches the registerReceiver call made in onCreate.
		this.unregisterReceiver(networkReceiver);
		super.onDestroy();
	}

	// 接单
	public void onEventMainThread(AcceptOrderEvent event) {
		// Type 0 adds one pending-receive order. Type 1 moves one order from receive to deliver,
		// but only when receive is above 0; for example, receive "2" and deliver "0" become "1"
		// and "1". Other types only redraw the badges.
		if (waitReceiveCount != null && waitDeliverCount != null) {
			int waitingReceive = Integer.parseInt(waitReceiveCount);
			int waitingDeliver = Integer.parseInt(waitDeliverCount);
			switch (event.type) {
				case 0:
					if (waitingReceive >= 0) {
						waitingReceive++;
						waitReceiveCount = "" + waitingReceive;
					}
					break;
				case 1:
					if (waitingReceive > 0) {
						waitingReceive--;
						waitReceiveCount = "" + waitingReceive;
						if (waitingDeliver >= 0) {
							waitingDeliver++;
							waitDeliverCount = "" + waitingDeliver;
						}
					}
					break;
			}
			updateBadges();
		}
	}

	// 结单
	public void onEventMainThread(AppraiseOrderEvent event) {
		// Type 0 adds one order awaiting appraisal, and type 1 removes one when the count is above
		// 0.
		if (waitAppraiseCount != null) {
			int waitingAppraise = Integer.parseInt(waitAppraiseCount);
			switch (event.type) {
				case 0:
					if (waitingAppraise >= 0) {
						waitingAppraise++;
						waitAppraiseCount = "" + waitingAppraise;
					}
					break;
				case 1:
					if (waitingAppraise > 0) {
						waitingAppraise--;
						waitAppraiseCount = "" + waitingAppraise;
					}
					break;
			}
			updateBadges();
		}
	}

	// 送货
	public void onEventMainThread(DeliverOrderEvent event) {
		// Type 1 moves one order from deliver to appraise only when deliver is above 0, and type 0
		// adds one to deliver.
		if (waitDeliverCount != null && waitAppraiseCount != null) {
			int waitingDeliver = Integer.parseInt(waitDeliverCount);
			int waitingAppraise = Integer.parseInt(waitAppraiseCount);
			switch (event.type) {
				case 0:
					if (waitingDeliver >= 0) {
						waitingDeliver++;
						waitDeliverCount = "" + waitingDeliver;
					}
					break;
				case 1:
					if (waitingDeliver > 0) {
						waitingDeliver--;
						waitDeliverCount = "" + waitingDeliver;
						if (waitingAppraise >= 0) {
							waitingAppraise++;
							waitAppraiseCount = "" + waitingAppraise;
						}
					}
					break;
			}
			updateBadges();
		}
	}

	/**
	 * A new order always adds one pending-receive order, as long as that count is not null.
	 */
	public void onEventMainThread(NewOrderEvent event) {
		if (waitReceiveCount != null) {
			int waitingReceive = Integer.parseInt(waitReceiveCount);
			waitingReceive++;
			waitReceiveCount = "" + waitingReceive;
			updateBadges();
		}
	}

	private void registerNetworkReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		this.registerReceiver(networkReceiver, filter);
	}

	public void onEventMainThread(OrderCountEvent event) {
		try {
			// Replaces all three counts from the event JSON. If parsing fails partway, the counts
			// already read are kept and the rest keep their earlier values.
			JSONObject json = new JSONObject(event.json);
			waitReceiveCount = json.getString("waitReceiveNum");
			waitDeliverCount = json.getString("waitDeliverNum");
			waitAppraiseCount = json.getString("waitAppraiseNum");
			updateBadges();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		updateBadges();
	}

	public void onEventMainThread(RefreshHomeEvent event) {
		// A refresh re-requests the home data without showing the spinner.
		requestHomeView();
	}

	public void checkUpdate() {
		UpdateManager.getInstance().checkUpdate();
	}

	public void onEventMainThread(StopTimerEvent event) {
		// The timer is cancelled only while the activity is not finishing; onDestroy cancels it in
		// any case.
		if (!isFinishingSafe()) {
			positionTask.cancel();
			positionTimer.cancel();
		}
	}

	private void loadCachedMessage() {
		// Cached messages are stored under the last account name, and a non-empty value is
		// replayed to the application handler as what=1.
		String cachedMessageList = PrefsStore.getDefault().getString(ObdeRiaApplication.getAppContext(),
				UserSession.getInstance().getLastAccount());
		if (cachedMessageList != null && !"".equals(cachedMessageList)) {
			Message message = Message.obtain();
			message.obj = cachedMessageList;
			message.what = 1;
			ObdeRiaApplication.messageHandler.sendMessage(message);
		}
	}

	/**
	 * 加载离线缓存
	 */
	public void loadOilCardCache(){
		// Only for a logged-in user, the shared cachedCardOrders list is replaced with that user's
		// rows. An empty result leaves the list as it was.
		oilCardCacheDao = DaoHelper.create(ObdeRiaApplication.getAppContext(), Constants.TAB_OILCARDCACHE);
		if (UserSession.getInstance().isLoggedIn()) {
			QueryBuilder<OilCardCacheStatusEntity>queryBuilder = oilCardCacheDao.getQueryBuilder().where(OilCardCacheStatusEntityDao.Properties.user.eq(UserSession.getInstance().getUid()));
			if(queryBuilder!=null){
				ArrayList<OilCardCacheStatusEntity> entities=(ArrayList<OilCardCacheStatusEntity>) queryBuilder.list();
				if(entities!=null&&entities.size()>0){
					ObdeRiaApplication.cachedCardOrders.clear();
					ObdeRiaApplication.cachedCardOrders.addAll(entities);
				}
			}
		}
	}
}
