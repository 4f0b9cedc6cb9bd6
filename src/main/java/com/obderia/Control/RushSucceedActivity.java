/*
 * Fills a result screen from the RushDataBean passed in the launching Intent under "data": a
 * header with the shipper's avatar, name, status icon and rating, plus an embedded
 * RushPopWindowView. onCreate runs initBackground, which also binds the header views, then
 * bindListeners, which needs those views, then initData, which reads the bean, restyles the popup
 * content and fills the shipper details. Both call controls open a confirmation dialog showing the
 * shipper's mobile, and a SpeedBean event closes the screen.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.RushDataBean;
import com.obderia.Common.util.DisplayUtil;
import com.obderia.Common.event.SpeedBean;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Control.Base.BaseActivity;
import com.obderia.View.CustomView.RushPopWindowView;
import com.obderia.View.Widget.PercentLinearLayout;

import in.srain.cube.image.CubeImageView;

/**
 * 抢单成功页面
 */
public class RushSucceedActivity extends BaseActivity implements View.OnClickListener {

    // header UI
    private PercentRelativeLayout rootLayout;
    private CubeImageView shipperAvatar;
    private TextView shipperNameView;
    private ImageView statusIcon;
    private TextView shipperStarLabel;
    private RatingBar ratingBar;
    private ImageView callIcon;
    private Button callButton;

    private RushPopWindowView popWindow;

    RushDataBean rushData;


    /**
     * The image and the button share one case, so either shows the same dialog; setActivity is
     * called first so FragmentDialogManager shows it on this activity, with
     * RushSucceedCallListener passed as its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shipper_call_img:
            case R.id.shipper_call_btn:
                FragmentDialogManager.getInstance().setActivity(this);
                FragmentDialogManager.getInstance().showConfirmWithButtons(rushData.shipperMobile,
                        "取消",
                        "呼叫",  new RushSucceedCallListener(this), true);
                break;
        }
    }

    private void bindViews() {
        // header UI
        this.rootLayout = (PercentRelativeLayout) findViewById(R.id.my_root_layout);
        this.shipperAvatar = (CubeImageView) findViewById(R.id.shipper_avatar);

        this.shipperNameView = (TextView) findViewById(R.id.shipper_name_txt);
        this.statusIcon = (ImageView) findViewById(R.id.shipper_level_img);
        this.shipperStarLabel = (TextView) findViewById(R.id.shipper_star_label);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        callIcon = (ImageView) findViewById(R.id.shipper_call_img);
        callButton = (Button) findViewById(R.id.shipper_call_btn);
    }

    public void initData() {
        setTitleText(getResources().getString(R.string.rush_single_succeed));

        // The bean has to be present in the Intent; the popup, populateShipperInfo and the call
        // dialog all read its fields directly.
        rushData  = (RushDataBean) getIntent().getSerializableExtra("data");

        popWindow = (RushPopWindowView) findViewById(R.id.rush_custom_view);
        popWindow.setCustomViewData(rushData);

        // Replaces the popup content's layout params: full width, height wrapped to content,
        // centred vertically in its RelativeLayout parent, with 10 dp side margins converted to
        // pixels by DisplayUtil.dpToPx.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(DisplayUtil.dpToPx(10.0F), 0, DisplayUtil.dpToPx(10.0F), 0);
        PercentLinearLayout linearLayout  = (PercentLinearLayout) popWindow.findViewById(R.id.rush_content_pll);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.drawable.rush_popup_bg);

        populateShipperInfo();
    }

    /**
     * Calls bindViews at its end, so it must run before bindListeners, which attaches this
     * activity to callButton and callIcon.
     */
    public void initBackground() {
        this.findViewById(R.id.top_layout).setBackgroundResource(R.color.common_title_bg);
        findViewById(R.id.shipper_info_layout).setBackgroundResource(R.color.common_title_bg);
        bindViews();
    }

    public void bindListeners() {
        findViewById(R.id.order_tracking_btn).setOnClickListener(new RushSucceedOrderTrackListener(this));
        callButton.setOnClickListener(this);
        callIcon.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush_succeed);

        initBackground();
        bindListeners();
        initData();
    }

    /**
     * The avatar is loaded only when shipperFace is non-null and non-empty; otherwise the
     * CubeImageView keeps its layout image. The loader shows the avatar icon for both the loading
     * and the error state and rounds the image.
     */
    private void populateShipperInfo() {
        if(rushData.shipperFace != null && !"".equals(rushData.shipperFace)) {
            in.srain.cube.image.impl.DefaultImageLoadHandler avatarHandler = new in.srain.cube.image.impl.DefaultImageLoadHandler(ObdeRiaApplication.getContext());
            avatarHandler.setLoadingResources(R.drawable.user_avatar_icon);
            avatarHandler.setErrorResources(R.drawable.user_avatar_icon);
            avatarHandler.setImageRounded(true, 180.0F);
            in.srain.cube.image.ImageLoader loader = in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getContext(), avatarHandler);
            shipperAvatar.loadImage(loader, rushData.shipperFace);
        }

        shipperNameView.setText(rushData.shipperName);

        // shipperStatus must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise; values other than 0 and 1 leave the status icon
        // unchanged.
        switch (Integer.parseInt(rushData.shipperStatus)) {
            case 0: {
                statusIcon.setImageResource(R.drawable.cargo_type_zero);
                break;
            }
            case 1: {
                statusIcon.setImageResource(R.drawable.cargo_type_one);
                break;
            }
        }

        // The star count is parsed as a whole number, so "4" gives a rating of 4.0, while a
        // fractional string such as "4.5" throws instead.
        ratingBar.setRating(Integer.parseInt(rushData.shipperStar));
    }

    /**
     * Delivered by EventBus on the main thread; any SpeedBean closes this screen regardless of its
     * content.
     */
    public void onEventMainThread(SpeedBean event){

        finish();
    }

}
