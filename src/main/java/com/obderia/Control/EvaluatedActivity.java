/*
 * Shows the evaluations for one cargo: a two-row list of driver and shipper scores, plus the
 * shipper's avatar, name and star rating. onCreate binds the list and views and attaches
 * listeners. Then initListView sets the adapter over the inherited items and, when the network is
 * up, sends a signed appraisal request. onSuccess branches on the response reqID, and it also
 * handles reqID 12592 by mapping the data through RushDataMapper into showRushData. requestCargo
 * sends a signed cargo-view request in the same way.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.EvaluatedDataBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.RushDataMapper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.ListViewActivity;
import com.obderia.Control.adapter.EvaluatedAdapter;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.AppraiseViewBean;
import com.business.model.bean.Base.BaseDataBean;
import com.business.network.tools.NetworkTool;

import in.srain.cube.image.CubeImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货单评价
 */
public class EvaluatedActivity extends ListViewActivity implements OnAsyncHttpResponse {

    String cargoId;
    String shipperMobile;
    protected EvaluatedAdapter adapter;
    private PercentRelativeLayout contentLayout;
    private CubeImageView shipperAvatar;
    private TextView shipperNameView;
    private ImageView phoneButton;
    private TextView appraiseView;
    private RatingBar ratingBar;
    private ImageView callButton;
    private TextView evaluateView;

    private void bindViews() {
        contentLayout = (PercentRelativeLayout) findViewById(R.id.contentLayout);
        shipperAvatar = (CubeImageView) findViewById(R.id.iv_shipper_img);
        shipperNameView = (TextView) findViewById(R.id.shipper_name);
        phoneButton = (ImageView) findViewById(R.id.iv_service_phone);
        appraiseView = (TextView) findViewById(R.id.tv_appraise);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        callButton = (ImageView) findViewById(R.id.menu_dock_line_icon);
        evaluateView = (TextView) findViewById(R.id.bid_list_title_textview);
    }

    public void initListView() {
        this.setTitleText(getResources().getString(R.string.cargo_details_evaluate));
        adapter = new EvaluatedAdapter(this, items);
        listView.setAdapter(adapter);
        cargoId = getIntent().getStringExtra("cargoId");
        // Without a network the request is not sent and showNetworkError is called instead.
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                // One timestamp feeds both the timestamp field and the signature, so the two
                // match; the sign is built from user id, token, "getAppraiseView" and that same
                // timestamp as text.
                long timestamp = System.currentTimeMillis();
                jsonObject.put("timestamp", timestamp);
                jsonObject.put("uid", UserSession.getInstance().getUserId());
                jsonObject.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getAppraiseView", timestamp + ""));
                jsonObject.put("cargoId", cargoId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.showLoading(true);
            ApiRequests.getAppraiseView(jsonObject, this);
        } else {
            showNetworkError();
        }
    }

    /**
     * 初始化列表和控件
     */
    public void initList() {
        setListView((ListView) findViewById(R.id.listView));
        bindViews();
    }

    /**
     * 初始化各个控件监听
     */
    public void setupButtons() {
        findViewById(R.id.open_menu).setOnClickListener(new EvaluatedViewCargoListener(this));
        callButton.setOnClickListener(new CallPhoneClickListener(this));
        evaluateView.setVisibility(View.VISIBLE);
        evaluateView.setOnClickListener(new OpenCheckdetailedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluated);
        initList();
        setupButtons();
        initListView();
    }

    @Override
    public void onSuccess(int reqId, Object data) {
        if (this.isFinishingSafe()) {
            return;
        }
        BaseDataBean b = (BaseDataBean)data;
        // 12599 responses are cast to AppraiseViewBean and rebuild the list from scratch.
        if (b.reqID == 12599) {
            AppraiseViewBean appraiseViewBean = (AppraiseViewBean)data;
            this.showLoading(false);
            items.clear();
            EvaluatedDataBean evaluatedData;
            // Exactly two entries are always added, driver first with status 0 and shipper second
            // with status 1. A missing bean still yields an entry with score 0 and no time, so the
            // list length stays two.
            if (appraiseViewBean.driverAppraiseBean != null) {
                evaluatedData = new EvaluatedDataBean();
                // A null or empty score counts as 0; otherwise Integer.parseInt is used, so "4"
                // gives 4 but "4.5" throws NumberFormatException.
                if (appraiseViewBean.driverAppraiseBean.score != null && !"".equals(appraiseViewBean.driverAppraiseBean.score)) {
                    evaluatedData.integral = Integer.parseInt(appraiseViewBean.driverAppraiseBean.score);
                } else {
                    evaluatedData.integral = 0;
                }
                evaluatedData.time = appraiseViewBean.driverAppraiseBean.indate;
            } else {
                evaluatedData = new EvaluatedDataBean();
                evaluatedData.integral = 0;
            }
            evaluatedData.status = 0;
            items.add(evaluatedData);
            if (appraiseViewBean.shipperAppraiseBean != null) {
                evaluatedData = new EvaluatedDataBean();
                if (appraiseViewBean.shipperAppraiseBean.score != null && !"".equals(appraiseViewBean.shipperAppraiseBean.score)) {
                    evaluatedData.integral = Integer.parseInt(appraiseViewBean.shipperAppraiseBean.score);
                } else {
                    evaluatedData.integral = 0;
                }
                evaluatedData.time = appraiseViewBean.shipperAppraiseBean.indate;
            } else {
                evaluatedData = new EvaluatedDataBean();
                evaluatedData.integral = 0;
            }
            evaluatedData.status = 1;
            items.add(evaluatedData);
            // The avatar is loaded only when shipperFace is non-empty, with the default user image
            // while loading and on error, drawn rounded with radius 180.
            if (appraiseViewBean.shipperFace != null && !"".equals(appraiseViewBean.shipperFace)) {
                in.srain.cube.image.impl.DefaultImageLoadHandler options = new in.srain.cube.image.impl.DefaultImageLoadHandler(ObdeRiaApplication.getAppContext());
                options.setLoadingResources(R.drawable.img_default_user);
                options.setErrorResources(R.drawable.img_default_user);
                options.setImageRounded(true, 180.0F);
                in.srain.cube.image.ImageLoader imageLoader = in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getAppContext(), options);
                shipperAvatar.loadImage(imageLoader, appraiseViewBean.shipperFace);
            }
            // Kept in a package-visible field so that code holding this activity can read the
            // shipper number later.
            shipperMobile = appraiseViewBean.shipperMobile;
            shipperNameView.setText(appraiseViewBean.shipperName);
            // A null or empty appraiseStar (no rating yet) leaves the bar as it was; any other
            // non-numeric text throws NumberFormatException.
            if (appraiseViewBean.appraiseStar != null && !"".equals(appraiseViewBean.appraiseStar)) {
                ratingBar.setRating(Float.parseFloat(appraiseViewBean.appraiseStar));
            }
            // Needed because items was changed in place; without it the list keeps showing the old
            // rows.
            adapter.notifyDataSetChanged();
        }
        // 12592 responses skip the appraisal branch and are shown through showRawData.
        if (b.reqID == 12592) {
            this.showLoading(false);
            showRawData(data);
        }
    }

    @Override
    public void onFailure(int reqId, final String msg) {
        // When handleErrorCode deals with the code, only the loading indicator is hidden;
        // otherwise the message is shown unless the activity is finishing.
        boolean handled = handleErrorCode(reqId);
        if (!this.isFinishingSafe() && !handled) {
            this.showLoading(false);
            showMessage(
                    msg,
                    getCurrentFocus());
        } else if (handled) {
            this.showLoading(false);
        }
    }

    /**
     * Sends the cargo-view request signed with "getCargoView", built the same way as the appraisal
     * request, including the network check and loading indicator.
     */
    final void requestCargo() {
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                long timestamp = System.currentTimeMillis();
                jsonObject.put("timestamp", timestamp);
                jsonObject.put("uid", UserSession.getInstance().getUserId());
                jsonObject.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getCargoView", timestamp + ""));
                jsonObject.put("cargoId", cargoId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.showLoading(true);
            ApiRequests.getCargoView(jsonObject, this);
        } else {
            showNetworkError();
        }
    }

    private void showRawData(Object data) {
        showRushData(RushDataMapper.getInstance().convertToRushData(data), 0);
    }

}
