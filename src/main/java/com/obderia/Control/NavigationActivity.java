/*
 * Plans a driving route from the app's stored current position to a cargo contact's coordinates
 * and shows the navigation SDK's guidance view inside this page, along with a button to call the
 * contact and a sign-off action. getLayoutId unpacks the intent extras, initView starts route
 * planning, and the RoutePlanListener callback onJumpToNavigator builds the guidance module and
 * adds its view to mapContainer. Each lifecycle, back and configuration callback is forwarded
 * either to naviModule or to BNRouteGuideManager, as useCommonModule selects. Signing is unlocked
 * by a CountBean event, and a LevelBean event opens the success page.
 */
package com.obderia.Control;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRouteGuideManager.CustomizedLayerItem;
import com.baidu.navisdk.adapter.BNRouteGuideManager.OnNavigationListener;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.adapter.BaiduNaviManager.RoutePlanListener;
import com.baidu.navisdk.adapter.NaviModuleFactory;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.event.CountBean;
import com.obderia.Common.event.LevelBean;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.obderia.View.CustomView.ConfirmPopup;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.shipper.ShipperCargoContactListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航功能
 * 
 */
public class NavigationActivity extends BaseOilCardActivity implements
		RoutePlanListener {

	/**
	 * Created lazily by initHandler once routing jumps to the navigator, so resumes before that
	 * post nothing.
	 */
	public Handler naviHandler = null;
	
	final String tag = NavigationActivity.class.getName();

	private BNRoutePlanNode routeNode = null;

	private BaiduNaviCommonModule naviModule = null;

	RelativeLayout mapContainer;
	public String latitude = "";
	public String longitude = "";
	public String destAddress = "";
	public String cargoType = "";
	public String mobile = "";
	public String cargoId = "";
	/**
	 * Read from the "data" extra and dereferenced at once in getLayoutId, so the page must be
	 * started with it.
	 */
	ShipperCargoContactListBean cargoContact;
	View promptView;
	/**
	 * Stays false until a CountBean event arrives, and gates the sign button in onClick.
	 */
	public boolean canSign = false;

	/**
	 * Every forwarding method branches on this flag, so both module paths must be kept in step
	 * when adding a callback.
	 */
	private boolean useCommonModule = true; // true 时使用 BaiduNaviCommonModule，否则使用 BNRouteGuideManager

	/**
	 * The same listener is handed to whichever guidance module initNaviModule creates.
	 */
	private OnNavigationListener naviListener = new NavigationGuideListener(
			this);
	public ConfirmPopup confirmPopup;

	@Override
	public int getLayoutId() {
		cargoContact = getIntent().getParcelableExtra("data");
		// Coordinates are kept as strings and only parsed in launchRoutePlan, where a non-numeric
		// value throws NumberFormatException.
		latitude = cargoContact.lat;
		longitude = cargoContact.lng;
		destAddress = cargoContact.address;
		cargoType = cargoContact.type;
		mobile = cargoContact.mobile;
		cargoId = getIntent().getStringExtra("cargoId");
		return 2130903071;
	}

	@Override
	public String getPageTitle() {
		// A cargoType of "1" gives the loading-point title; any other value, including empty,
		// gives the unloading-point title.
		return ("1".equals(cargoType) ? "装货点-" : "卸货点-") + "导航中";
	}

	@Override
	public void bindViews() {
		super.bindViews();
		mapContainer = (RelativeLayout) findViewById(R.id.mapContainer);
		promptView = findViewById(R.id.promptView);
	}

	@Override
	public void initView() {
		super.initView();
		showLoadingState();
		// The loading state lasts until onJumpToNavigator calls showContent after planning
		// succeeds.
		launchRoutePlan();
	}

	// 生命周期管理
	@Override
	protected void onResume() {
		super.onResume();
		if (useCommonModule) {
			if (naviModule != null) {
				naviModule.onResume();
			}
		} else {
			BNRouteGuideManager.getInstance().onResume();
		}
		// Each resume posts a message with what 3 to naviHandler, which runs it on the main
		// looper.
		Message msg = Message.obtain();
		msg.what = 3;
		if (naviHandler != null)
			naviHandler.sendMessage(msg);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (useCommonModule) {
			if (naviModule != null) {
				naviModule.onPause();
			}
		} else {
			BNRouteGuideManager.getInstance().onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (useCommonModule) {
			if (naviModule != null) {
				naviModule.onDestroy();
			}
		} else {
			BNRouteGuideManager.getInstance().onDestroy();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (useCommonModule) {
			if (naviModule != null) {
				naviModule.onStop();
			}
		} else {
			BNRouteGuideManager.getInstance().onStop();
		}
	}

	@Override
	public void onBackPressed() {
		if (useCommonModule) {
			if (naviModule != null) {
				 // super is not called, so back presses go only to the guidance module rather than
				 // finishing the activity directly.
				 naviModule.onBackPressed(false);
			}
		} else {
			 BNRouteGuideManager.getInstance().onBackPressed(false);
		}
	}

	private void initHandler() {
		// Built once on the main looper; later calls keep the existing handler.
		if (naviHandler == null)
			naviHandler = new NavigationHandler(this,
					this.getMainLooper());
	}

	/**
	 * 设置自定义图层
	 */
	final void showCustomLayer() {
		List<CustomizedLayerItem> customizedLayerItems = new ArrayList<CustomizedLayerItem>();

		// With no routeNode the item list is left unset, but the layer is still switched on below.
		if (routeNode != null) {
			CustomizedLayerItem layerItem = new CustomizedLayerItem(
					routeNode.getLongitude(), routeNode.getLatitude(),
					routeNode.getCoordinateType(), getResources().getDrawable(
							2130837624),
					1);
			customizedLayerItems.add(layerItem);

			BNRouteGuideManager.getInstance().setCustomizedLayerItems(
					customizedLayerItems);
		}
		// 显示自定义图层
		BNRouteGuideManager.getInstance().showCustomizedLayer(true);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (useCommonModule) {
			if (naviModule != null) {
				naviModule.onConfigurationChanged(newConfig);
			}
		} else {
			BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
		}
	}

	public void initNaviModule() {
		View view = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	      }
		if (useCommonModule) {
			// onCreate must run on the module before getView returns its map view.
			naviModule = NaviModuleFactory.getNaviModuleManager()
					.getNaviCommonModule(
							0,
							this, 5,
							naviListener);
			if (naviModule != null) {
				naviModule.onCreate();
				view = naviModule.getView();
			}
		} else {
			view = BNRouteGuideManager.getInstance().onCreate(this,
					naviListener);
		}
		// If module creation returned nothing, the container is left empty.
		if (view != null) {
			mapContainer.addView(view);
		}
	}

	void launchRoutePlan() {
		// The SDK node takes longitude before latitude, both in BD09LL; the start comes from the
		// app's stored position strings and has no name.
		BNRoutePlanNode sNode = new BNRoutePlanNode(
				Double.parseDouble(ObdeRiaApplication.getLongitude()), 
				Double.parseDouble(ObdeRiaApplication.getLatitude()), null,
				null, CoordinateType.BD09LL);
		BNRoutePlanNode eNode = new BNRoutePlanNode(Double.parseDouble(longitude),
				Double.parseDouble(latitude), destAddress, null, CoordinateType.BD09LL);
		if (sNode != null && eNode != null) {
			List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
			list.add(sNode);
			list.add(eNode);
			// The outcome comes back to this activity through RoutePlanListener: onJumpToNavigator
			// on success, onRoutePlanFailed otherwise.
			BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true,
					this);

		}

	}

	@Override
	public void onJumpToNavigator() {
		showContent();
		// The handler is created before the module so onResume messages have a target, and the
		// module is only built once the SDK reports it is initialised.
		initHandler();
		if (BaiduNaviManager.isNaviInited()) {
			initNaviModule();
		}
	}

	@Override
	public void onRoutePlanFailed() {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Any click first closes the confirmation popup, whichever view was tapped.
		if (confirmPopup != null)
			confirmPopup.dismiss();
		switch (v.getId()) {
		case R.id.sendMessage:
			if (!TextUtils.isEmpty(mobile)) {
				// ACTION_CALL dials straight away and needs the CALL_PHONE permission; an empty
				// mobile does nothing.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ mobile));
				startActivity(intent);
			}
			break;
		case R.id.sign:
			// Ignored until a CountBean event has set canSign.
			if (canSign) {
				((ObdeRiaApplication)ObdeRiaApplication.getAppContext()).requestSign();
			}
			break;
		}
	}

	@Override
	public void onDataError(int reqID, String msg) {
		showSnackbar(msg);
		showContent();
	}

	@Override
	public void onDataResult(int reqID, Object result) {
		showContent();
		showSnackbar(((BaseDataBean) result).msg);
		// After showing the server message, a what-2 message goes to delayHandler one second (1000
		// ms) later.
		Message msg = Message.obtain();
		msg.what = 2;
		delayHandler.sendMessageDelayed(msg, 1000);
	}

	/**
	 * Called by EventBus on the main thread; it opens the success page with this cargoId and
	 * closes navigation.
	 */
	public void onEventMainThread(LevelBean event) {
		Intent intent = new Intent(this, SignSuccessActivity.class);
		intent.putExtra("cargoId", cargoId);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Runs on the main looper and receives the delayed message from onDataResult.
	 */
	Handler delayHandler = new NavigationSignHandler(this, Looper.getMainLooper());
	
	/**
	 * Enables signing, reveals the prompt view and highlights the popup's confirm button, each
	 * only if present.
	 */
	public void onEventMainThread(CountBean event) {
		canSign = true;
		if (promptView != null) 
			promptView.setVisibility(View.VISIBLE);
		if (confirmPopup != null)
			confirmPopup.highlightConfirm();
	}
}
