/*
 * Shows one delivery task on a Baidu map. The task bean comes from the launching intent, fills the
 * task pop-up view, and the map is centred on the last known location. planRoute turns the task's
 * address list into start, end and pass-by nodes and starts a driving search with this activity as
 * listener. onGetDrivingRouteResult draws the first returned route through an
 * OrderTrackDrivingOverlay and marks the pass-by points. The HTTP callbacks share actionButton and
 * the loading indicator, and both success and failure post message 2 to the inherited handler one
 * second later.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.obderia.ObdeRiaApplication;
import com.obderia.Bean.RushDataBean;
import com.obderia.Bean.WaitRecvDataBean;
import com.obderia.Common.event.SpeedBean;
import com.obderia.Control.Base.BaiduMapActivity;
import com.obderia.R;
import com.obderia.View.CustomView.RushPopWindowView;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.Base.BaseDataBean;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class OrderTrackActivity extends BaiduMapActivity implements OnGetRoutePlanResultListener, OnAsyncHttpResponse {

    //当前定位
    boolean firstLocate = true;
    /**
     * Also serves as the anchor view for showMessage in both HTTP callbacks.
     */
    Button actionButton;
    LinearLayout detailLayout;
    /**
     * Taken from the "cargoId" extra, or from rushData.cargoId when that extra is missing or
     * empty.
     */
    String orderId;

    /**
     * Task from the "data" extra; when it is null, initMap stops early and planRoute returns
     * without searching.
     */
    RushDataBean rushData;

    /**
     * 配送途径点
     */
    ArrayList<PlanNode> passByNodes;

    /**
     * 搜索相关
     */
    RoutePlanSearch routeSearch = null;    // 搜索模块，也可去掉地图模块独立使用
    /**
     * Set only when a driving search succeeds, to the first of the returned route lines.
     */
    RouteLine routeLine = null; // 保存driving路线数据的变量，供详情页面展示使用
    /**
     * Holds the same overlay that is registered as the map's marker click listener.
     */
    OverlayManager routeOverlay = null; // 用于显示一条线路的overlay，此处用于显示driving的结果

    /**
     * Must run after initViews, because it uses the map view set there and the pop view from the
     * inflated layout.
     */
    public void initMap() {
        setTitleText(getResources().getString(R.string.title_task));
        rushData = (RushDataBean) getIntent().getSerializableExtra("data");
        if (rushData == null) return;
        // Forces type 0 before the bean reaches the pop view, whatever type the sender stored in
        // it.
        rushData.type = 0;

        orderId = getIntent().getStringExtra("cargoId");
        if (orderId == null || "".equals(orderId)){
            orderId = rushData.cargoId;
        }

        // Created only after the null check, so planRoute can add pass-by nodes only once initMap
        // has got this far.
        passByNodes = new ArrayList<PlanNode>();

        //开启定位图层
        getMapInstance().setMyLocationEnabled(true);

        RushPopWindowView view = (RushPopWindowView) findViewById(R.id.track_popwindow_view);
        view.setCustomViewData(rushData);

        // Recolours the content, bottom and divider parts of the shared pop view in base blue for
        // this screen.
        view.findViewById(R.id.content_ll).setBackgroundColor(getResources().getColor(R.color.base_blue));
        view.findViewById(R.id.bottom_content).setBackgroundColor(getResources().getColor(R.color.base_blue));
        view.findViewById(R.id.divider_view).setBackgroundColor(getResources().getColor(R.color.base_blue));

        // The refresh runnable runs one second after setup, on the map view's message queue.
        getMapView().postDelayed(new OrderTrackRefreshRunnable(this), 1000);
        // Without a known location the map keeps its default status; otherwise it is centred there
        // at zoom level 18.
        if (ObdeRiaApplication.getLocation() != null) {
            LatLng point = new LatLng(ObdeRiaApplication.getLocation().getLatitude(), ObdeRiaApplication.getLocation().getLongitude());

            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(18).build());
            getBaiduMap().setMapStatus(u);
        }
        detailLayout = (LinearLayout) view.findViewById(R.id.detail_layout);
        // The pop view's detail section is hidden on this screen.
        detailLayout.setVisibility(View.GONE);
    }

    /**
     * 控件初始化
     */
    public void initViews() {
        //定位控件
        setMapView((MapView) findViewById(R.id.bmapView));
        actionButton = (Button) findViewById(R.id.footer_action_button);
    }

    public void bindListeners() {

        // Needs actionButton, so onCreate calls initViews before bindListeners.
        actionButton.setOnClickListener(new OrderTrackConfirmClickListener(this));

    }

    /**
     * 页面生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before views are found, and listeners and map
        // setup need those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_track);
        initViews();
        bindListeners();
        initMap();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 路线查询
     */
    final void planRoute() {

        // Nothing is searched once the activity is finishing, or when there is no task or no
        // address.
        if (isFinishingSafe() || rushData == null || rushData.addrList.size() <= 0) return;

        PlanNode stNode = null;
        PlanNode enNode = null;
        // Address type "1" sets the start and "2" sets the end, and the last such entry wins. Type
        // "3" is added as a pass-by point, and other types are skipped. Coordinates are parsed
        // from the bean's lat and lng strings.
        for (int i = 0; i < rushData.addrList.size(); i++) {
            WaitRecvDataBean bean = (WaitRecvDataBean) rushData.addrList.get(i);
            if (bean.type == null) continue;

            switch (Integer.parseInt(bean.type)) {
                case 1:

                    stNode = PlanNode.withLocation(new LatLng(Double.parseDouble(bean.lat), Double.parseDouble(bean.lng)));
                    break;
                case 2:

                    enNode = PlanNode.withLocation(new LatLng(Double.parseDouble(bean.lat), Double.parseDouble(bean.lng)));
                    break;
                case 3:
                    passByNodes.add(PlanNode.withLocation(new LatLng(Double.parseDouble(bean.lat), Double.parseDouble(bean.lng))));
                    break;
            }
        }
        // result is not used
        PlanNode.withLocation(new LatLng(41.532288, 106.521436));

        // A new search object is created for each call, and this activity receives its results.
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);

        // The indicator is hidden again in onGetDrivingRouteResult.
        showLoading(true);
        // The pass-by option is set only when there is at least one pass-by point.
        if (passByNodes.size() > 0) {
            routeSearch.drivingSearch((new DrivingRoutePlanOption())
                    .passBy(passByNodes).from(stNode).to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST));
        } else {
            routeSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(stNode).to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST));
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        // When the activity is finishing, the result is dropped and the loading indicator is left
        // as it is.
        if (isFinishingSafe()) return;
        showLoading(false);
        if (drivingRouteResult != null && drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //抱歉，未找到结果
        }
        // An ambiguous address ends handling with nothing drawn.
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //地址包含多个结果，可以在此弹窗选择

            return;

        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is kept and drawn.
            routeLine = drivingRouteResult.getRouteLines().get(0);
            OrderTrackDrivingOverlay overlay = new OrderTrackDrivingOverlay(this, getMapInstance());
            //此处不适于展示详情
            routeOverlay = overlay;
            // The overlay itself handles marker taps on the map.
            getMapInstance().setOnMarkerClickListener(overlay);
            overlay.setData(drivingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();

            // A second pass over the addresses. Type "3" adds a transport-legend marker and then
            // falls through to the shared break, while types "1" and "2" add nothing here.
            for (int i = 0; i < rushData.addrList.size(); i++) {
                WaitRecvDataBean bean = (WaitRecvDataBean) rushData.addrList.get(i);
                if (bean.type == null) continue;

                switch (Integer.parseInt(bean.type)) {
                    case 3:
                        addMarker(new LatLng(Double.parseDouble(bean.lat), Double.parseDouble(bean.lng)), R.mipmap.carrier_transport_legend1);
                    case 1:
                    case 2:

                        break;
                }
            }


        }

    }

    @Override
    public void onSuccess(int tag, Object body) {
        // Returns before the cast and the indicator change when the activity is finishing.
        if (isFinishingSafe()) return;
        BaseDataBean dataBean = (BaseDataBean) body;
        showLoading(false);
        // Responses with request id 12565 or 12564 are handled alike; any other id only hides the
        // loading indicator.
        switch (dataBean.reqID) {
            case 12565:
            case 12564:
                showMessage(dataBean.msg, actionButton);
                // Posts SpeedBean(1) on the default EventBus for other subscribers.
                EventBus.getDefault().post(new SpeedBean(1));

                // Message.obtain reuses a pooled message; what 2 is delivered to the handler after
                // 1000 ms.
                Message msg = Message.obtain();
                msg.what = 2;
                handler.sendMessageDelayed(msg, 1000);
        }
    }

    @Override
    public void onFailure(int tag, String error) {
        // The error code is checked first, so a handled code also hides the indicator even while
        // finishing.
        boolean handled = handleErrorCode(tag);
        if (isFinishingSafe() || handled) {
            if (handled) showLoading(false);
            return;
        }
        showLoading(false);
        // Unhandled errors show the server text and then post the same delayed message 2 as on
        // success.
        showMessage(error, actionButton);

        Message msg = Message.obtain();
        msg.what = 2;
        handler.sendMessageDelayed(msg, 1000);
    }
}
