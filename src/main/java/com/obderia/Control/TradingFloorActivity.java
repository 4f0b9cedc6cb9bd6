/*
 * Runs a paged, pull-to-refreshable list of cargo items together with location tracking. While
 * hallLoaded is false a request start only shows the loading state. The first response with reqID
 * 12562 switches to refreshMode 2 and reloads; after that, refreshMode 2 fetches a list page and
 * refreshMode 1 calls confirmHold for the tapped cargo. startLocation starts the location client
 * and two java.util.Timer tasks, and onDestroy stops them together with the screen receiver.
 * EventBus events remove an item, reload the list or post the position.
 */
package com.obderia.Control;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.Common.event.FeedBean;
import com.obderia.Common.event.GridPoint;
import com.obderia.Common.event.ImageBean;
import com.obderia.Common.session.NaviManager;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.PushManager;
import com.obderia.Common.session.UpdateManager;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.DoubleBackExit;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.BaseOilCardHasErrorAndLoadingViewActivity;
import com.obderia.Control.adapter.TradingHallListAdapter;
import com.obderia.Control.location.LocationListener;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.driver.TradingHallItemBean;
import com.business.model.bean.driver.TradingHallListBean;
import com.business.network.tools.NetworkTool;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TradingFloorActivity extends BaseOilCardHasErrorAndLoadingViewActivity{

    /**
     * Cargo id of the last clicked view, read from its R.id.drivercenter_head tag on every click,
     * so clicking a view without that tag sets it to null. confirmHold sends it, and it is parsed
     * as an int after the 12563 response.
     */
    String cargoIdTag;
    TradingHallListAdapter hallAdapter;
    LinearLayout emptyLayout;
    TextView cargoCountText, driverCountText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_floor;
    }


    @Override
    public void initView() {
        super.initView();

        emptyLayout = (LinearLayout)this.findViewById(R.id.empty_layout);
        cargoCountText = (TextView)this.findViewById(R.id.today_publish_cargo_num);
        driverCountText = (TextView)this.findViewById(R.id.online_driver_num);

        registerScreenReceiver();

        PushManager.getInstance().registerPush();

        Intent intent = getIntent();
        // A true "isUpdata" extra skips the update check; loginCargoId is held until the first
        // 12562 response stores it on the application.
        boolean isUpdata = intent.getBooleanExtra("isUpdata", false);
        loginCargoId = intent.getStringExtra("loginCargoId");
        if(!isUpdata) {
            checkUpdate();
        }
        backKeyHandler = new DoubleBackExit(this);

        startLocation();
        NaviManager.getInstance().init(this);
    }

    @Override
    public String getPageTitle() {
        return ResourceUtil.getString(R.string.trading_floor);
    }

    /**
     * Created lazily once over dataList and then returned as the same instance, so later changes
     * to dataList appear after notifyAdapterChanged.
     */
    @Override
    public Object getAdapter() {
        if(hallAdapter == null) {
            hallAdapter = new TradingHallListAdapter(TradingFloorActivity.this, dataList, this);
        }
        return hallAdapter;
    }

    private DoubleBackExit backKeyHandler;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // The back key goes only to DoubleBackExit, and its return value decides whether the event
        // is consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            return backKeyHandler.onKeyDown(keyCode, msg);
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        cargoIdTag = (String)view.getTag(R.id.drivercenter_head);

        switch (view.getId()) {
            case R.id.showBtn: {
                Intent intent = new Intent(TradingFloorActivity.this, WaitRecvOrDeliveryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("cargoId", cargoIdTag);
                intent.putExtra("title", "订单详情");
                startIntent(intent);
                break;
            }

            // refreshMode 1 makes the next onRequestStart call confirmHold, provided the list has
            // been loaded; before that it only shows the loading state.
            case R.id.receiptBtn: {
                refreshMode = 1;
                loadData();
                break;
            }
        }
    }

    /**
     * Until hallLoaded is true every request start shows the loading state; afterwards refreshMode
     * chooses the request, and any mode other than 1 or 2 sends nothing.
     */
    @Override
    public void onRequestStart() {
        if(!hallLoaded) {
            showLoadingState();
        } else {
            switch (refreshMode) {
                case 1: {
                    confirmHold();
                    break;
                }

                case 2: {
                    loadHallPage();
                    break;
                }
            }
        }
    }

    /**
     * Only list page requests get the "getTradingHall" salt; the initial state and confirmHold
     * requests get an empty string.
     */
    @Override
    public String getSignSalt() {
        String salt = "";
        if(hallLoaded) {
            switch (refreshMode) {
                case 2: {
                    salt = "getTradingHall";
                    break;
                }
            }
        }

        return salt;
    }

    @Override
    public void onDataResult(int count, Object result) {
        BaseDataBean dataBean = (BaseDataBean)result;
        if(dataBean.reqID == 12562) {
            // Only on the first such response: the login cargo id is published, refreshMode
            // becomes 2 and a fresh first page is requested.
            if (!hallLoaded) {
                ObdeRiaApplication.setCargoId(loginCargoId);

                refreshMode = 2;
                hallLoaded = true;
                isPullRefresh = true;
                loadData();
            }
            hallLoaded = true;
        }

        if (dataBean.reqID == 12614) {
            TradingHallListBean bean = (TradingHallListBean) result;
            // A pull refresh replaces the list and a load-more result is appended; null or empty
            // listData leaves the list unchanged, but the adapter is still notified.
            if (isPullRefresh) {
                dataList.clear();
            }
            if (bean.listData != null && bean.listData.size() != 0) {
                showContent();

                listView.setVisibility(View.VISIBLE);
                ResourceUtil.addAll(bean.listData, dataList);
            }
            notifyAdapterChanged();

            // A single page allows only pulling from the start, disabling the load-more gesture;
            // more pages enable both directions. bean.totalPage must parse as an integer.
            totalPages = Integer.parseInt(bean.totalPage);
            if (totalPages == 1) {
                this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            cargoCountText.setText(Html.fromHtml("今日发布 <font color='#ff9c00'>"+bean.cargoNum+"</font> 条订单"));
            driverCountText.setText(Html.fromHtml("在线司机 <font color='#ff9c00'>"+bean.driverNum+"</font> 名"));

            if(dataList.size() == 0) {
                showPullRefresh();
            }
        }

        // A GridPoint with the tapped cargo id is posted, and onEventMainThread(GridPoint) then
        // removes that item; cargoIdTag must be numeric here.
        if (dataBean.reqID == 12563) {
            EventBus.getDefault().post(new GridPoint(1, Integer.parseInt(cargoIdTag)));
        }
    }

    @Override
    public void onDataError(int errorCode, String errorMessage) {
        showSnackbar(errorMessage);
        // Error 4003 posts GridPoint(2); every other error closes the progress dialog opened by
        // confirmHold. An empty list then hides the list view and shows the pull-refresh state.
        if (errorCode == 4003) {
            EventBus.getDefault().post(new GridPoint(2));
        }else{
            DialogManager.getInstance().dismissProgress();
        }

        if(dataList.size() == 0) {
            listView.setVisibility(View.GONE);
            showPullRefresh();
        } else {
            listView.setVisibility(View.VISIBLE);
            showContent();
        }
    }

    boolean hallLoaded = false;

    /**
     * Page numbers come from the items already held: with pageSize 10 and 20 items loaded, the
     * next page is 20 / 10 + 1 = 3. A pull refresh always asks for page 1 and re-arms
     * hasMorePages.
     */
    public void loadHallPage() {
        try {
            if(isPullRefresh) {
                requestParams.put("page", 1);
            } else {
                requestParams.put("page", dataList.size() / pageSize + 1);
            }
            requestParams.put("pageSize", pageSize);
            requestParams.put("lng", currentLongitude());
            requestParams.put("lat", currentLatitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(isPullRefresh) {
            hasMorePages = true;
            ApiRequests.getTradingHall(requestParams, this);
        } else {
            // With no more pages, or only one, the request flag is cleared and
            // TradingFloorStopRunnable is posted after 200 ms instead of a request.
            if(!hasMorePages || (totalPages == 1)) {
                isRequesting = false;
                uiHandler.postDelayed(new TradingFloorStopRunnable(this), 200L);
                return;
            }

            // Requesting the last page clears hasMorePages, so the next load-more stops locally;
            // with totalPages 3 and 20 items, page 3 is that last page.
            if (dataList.size() / pageSize + 1 == totalPages) {
                hasMorePages = false;
            }

            ApiRequests.getTradingHall(requestParams, this);
        }
    }

    int pageSize = 10;
    /**
     * Starts at 2 so load-more is allowed before the first page result sets the real total.
     */
    int totalPages = 2;
    boolean hasMorePages = true;
    /**
     * Reused by every uploadPosition call; its keys are overwritten each time.
     */
    JSONObject positionParams = new JSONObject();
    Timer positionTimer = new Timer();
    TimerTask positionTask = new TradingFloorPositionTask(this);

    Handler timerHandler = new TradingFloorHandler(TradingFloorActivity.this, Looper.getMainLooper());
    LocationClient locationClient;
    public LocationListener locationListener;

    /**
     * Uses the application's current location when present, otherwise the value saved in
     * PrefsStore under Constants.lng; currentLatitude works the same way with Constants.lat.
     */
    public String currentLongitude() {
        return ObdeRiaApplication.getLocation() != null ? ("" + ObdeRiaApplication.getLocation().getLongitude()) :
        (PrefsStore.getDefault().getString(ObdeRiaApplication.getContext(), Constants.lng));
    }

    public String currentLatitude() {
        return ObdeRiaApplication.getLocation() != null ? ("" + ObdeRiaApplication.getLocation().getLatitude()) :
                (PrefsStore.getDefault().getString(ObdeRiaApplication.getContext(), Constants.lat));
    }

    /**
     * The location client runs at high accuracy with GPS, address and direction, in bd09ll
     * coordinates, with a 1000 ms scan span. positionTask then runs every 30 s and refreshTask
     * every 120 s, both first after 1 s, on the timers' own threads.
     */
    private void startLocation() {
        locationListener = new LocationListener();
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setIgnoreKillProcess(false);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        positionTimer.schedule(positionTask, 1000L, 30000L);

        refreshTimer.schedule(refreshTask, 1000L, 120000L);
    }


    /**
     * Registered in initView for connectivity changes and screen on/off and unregistered in
     * onDestroy, so the two calls must stay paired.
     */
    private final BroadcastReceiver screenReceiver = new TradingFloorScreenReceiver(TradingFloorActivity.this);


    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    Timer refreshTimer = new Timer();
    TimerTask refreshTask = new TradingFloorReloadTask(this);

    String loginCargoId;

    /**
     * Each timer is cancelled along with its task; Timer.cancel discards any tasks still scheduled
     * and ends the timer thread.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }

        positionTask.cancel();
        positionTimer.cancel();

        refreshTask.cancel();
        refreshTimer.cancel();

        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    public void checkUpdate() {
        UpdateManager.getInstance().checkUpdate();
    }

    /**
     * Any ImageBean event triggers a position upload.
     */
    public void onEventMainThread(ImageBean bean) {
        uploadPosition();
    }

    /**
     * Sends only when logged in, the network is available and both coordinates are non-empty;
     * angle and speed fall back to PrefsStore like the coordinates. The same timestamp goes into
     * the payload and into the sign that NetworkTool.getSign builds from uid, token and
     * "postPosition".
     */
    public void uploadPosition() {
        if(UserSession.getInstance().isLoggedIn() && NetworkHelper.getInstance().isNetworkAvailable()) {
            String lng = currentLongitude();
            String lat = currentLatitude();

            String angle, speed;
            if(ObdeRiaApplication.getLocation() != null) {
                angle = "" + ObdeRiaApplication.getLocation().getDirection();
                speed = "" + ObdeRiaApplication.getLocation().getSpeed();
            } else {
                angle = PrefsStore.getDefault().getString(ObdeRiaApplication.getContext(), Constants.angle);
                speed = PrefsStore.getDefault().getString(ObdeRiaApplication.getContext(), Constants.speed);
            }

            if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
                return;
            } else {
                try {
                    long cTime = System.currentTimeMillis();
                    positionParams.put("timestamp", cTime);
                    positionParams.put("lng", lng);
                    positionParams.put("lat", lat);
                    positionParams.put("angle", angle);
                    positionParams.put("speed", speed);
                    positionParams.put("uid", UserSession.getInstance().getUserId());
                    positionParams.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(),
                            "postPosition", "" + cTime));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequests.postPosition(positionParams, this);
            }
        }
    }

    /**
     * Opens a progress dialog that onDataError closes for errors other than 4003; the sign uses
     * "confirmHold" and the same timestamp as the payload.
     */
    public void confirmHold() {
        DialogManager.getInstance().showProgress(3);
        JSONObject holdParams = new JSONObject();
        try {
            long cTime = System.currentTimeMillis();
            holdParams.put("timestamp", cTime);
            holdParams.put("cargoId", cargoIdTag);
            holdParams.put("uid", UserSession.getInstance().getUserId());
            holdParams.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(),
                    "confirmHold", "" + cTime));
            ApiRequests.confirmHold(holdParams, TradingFloorActivity.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the item whose cargoId equals the event column, records that id as loginCargoId on the
     * activity and the application, and removes only the first match; an emptied list shows the
     * pull-refresh state.
     */
    public void onEventMainThread(GridPoint event) {
        cargoIdTag = "" + event.column;
        for (int i = 0; i < dataList.size(); i++) {
            TradingHallItemBean bean = (TradingHallItemBean) dataList.get(i);
            if (cargoIdTag.equals(bean.cargoId)) {
                loginCargoId = cargoIdTag;

                ObdeRiaApplication.setCargoId(loginCargoId);
                dataList.remove(i);
                notifyAdapterChanged();
                break;
            }
        }

        if (dataList.size() == 0) {
            listView.setVisibility(View.VISIBLE);
            showPullRefresh();
        }
    }

    public void onEventMainThread(FeedBean feedBean) {
        reloadHall();
    }

    /**
     * Forces a fresh first page: refreshMode 2 selects loadHallPage, and isPullRefresh makes it
     * request page 1 and replace the list.
     */
    public void reloadHall() {
        refreshMode = 2;
        isPullRefresh = true;
        loadData();
    }
}
