/*
 * Shows the driver's header on the person center screen: avatar, name, mobile number, verification
 * icon, score, balance and a red dot. The single-argument constructor casts its context to
 * PersonCenterActivity, inflates component_header and finds the children. It then wires four click
 * listeners, each of which receives this view. bindData fills the views from a DriverIndexBean and
 * keeps it in driverBean for the listeners. setRedDot and hideRedDot toggle the dot, and the dot's
 * visibility depends on the activity's chkStatus. The attribute constructors skip all of this
 * setup.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.Control.PersonCenterActivity;
import com.obderia.R;
import com.business.model.bean.driver.DriverIndexBean;

import in.srain.cube.image.CubeImageView;

/**
 * 个人中心的顶部view
 */
public class PresonCenterHeader extends PercentRelativeLayout {
    private PercentRelativeLayout headerLayout;
    private CubeImageView avatarView;
    private RelativeLayout infoLayout;
    private TextView nameView;
    private ImageView levelIcon;
    private TextView mobileView;
    private ImageView authIcon;
    private LinearLayout vehicleLayout;
    private LinearLayout scoreLayout;
    private LinearLayout walletLayout;
    private LinearLayout balanceLayout;
    private TextView scoreLabel;
    TextView scoreView;
    TextView balanceView;
    PersonCenterActivity activity;
    View redDot;
    /** The last bean shown, read by the score and balance rows. */
    DriverIndexBean driverBean;
    private TextView balanceLabel;

    private void findViews() {
        redDot = findViewById(R.id.center_red_dot);
        headerLayout = (PercentRelativeLayout) findViewById(R.id.header_layout);
        avatarView = (CubeImageView) findViewById(R.id.driver_avatar);
        infoLayout = (RelativeLayout) findViewById(R.id.person_center_info);
        nameView = (TextView) findViewById(R.id.driver_name);
        levelIcon = (ImageView) findViewById(R.id.driver_level_icon);
        mobileView = (TextView) findViewById(R.id.header_mobile);
        authIcon = (ImageView) findViewById(R.id.auth_icon);
        vehicleLayout = (LinearLayout) findViewById(R.id.center_vehicle_layout);
        scoreLayout = (LinearLayout) findViewById(R.id.center_score_layout);
        scoreLabel = (TextView) findViewById(R.id.center_score_text);
        scoreView = (TextView) findViewById(R.id.center_score);
        balanceLayout = (LinearLayout) findViewById(R.id.personal_center_balance_layout);
        balanceLabel = (TextView) findViewById(R.id.personal_center_balance_label);
        balanceView = (TextView) findViewById(R.id.personal_center_balance);
        walletLayout = (LinearLayout) findViewById(R.id.personal_center_wallet_layout);
    }

    /**
     * Any context other than a PersonCenterActivity throws a ClassCastException here. The layout
     * must be inflated before setClickListeners runs, because that method calls methods on the
     * views that findViews looks up.
     */
    public PresonCenterHeader(Context context) {
        super(context);
        activity = (PersonCenterActivity) context;
        inflateLayout();
        setClickListeners();
    }

    public PresonCenterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PresonCenterHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private void inflateLayout() {
        LayoutInflater.from(ObdeRiaApplication.getAppContext()).inflate(R.layout.component_header, this, true);
        findViews();
    }

    private void setClickListeners() {
        // Each listener gets this header, so it can read driverBean and the package-visible views
        // when it is clicked.
        scoreLayout.setOnClickListener(new ScoreClickListener(this));

        balanceLayout.setOnClickListener(new BalanceClickListener(this));
        headerLayout.setOnClickListener(new AvatarClickListener(this));
        walletLayout.setOnClickListener(new WalletClickListener(this));
    }

    /**
     * A null bean returns at once and leaves the views and driverBean as they were.
     */
    public void bindData(DriverIndexBean pDriverBean) {
        if (pDriverBean == null) {
            return;
        }
        driverBean = pDriverBean;
        // The avatar is loaded only when face is non-empty; otherwise the previous image stays.
        // Each call builds a new loader with the head drawable as both the loading and the error
        // image, rounded with a radius of 180.
        if (pDriverBean.face != null && !"".equals(pDriverBean.face)) {
            in.srain.cube.image.impl.DefaultImageLoadHandler opt = new in.srain.cube.image.impl.DefaultImageLoadHandler(ObdeRiaApplication.getAppContext());
            opt.setLoadingResources(R.drawable.head);
            opt.setErrorResources(R.drawable.head);
            opt.setImageRounded(true, 180.0F);
            in.srain.cube.image.ImageLoader mImageLoader = in.srain.cube.image.ImageLoaderFactory.create(
                    ObdeRiaApplication.getAppContext(),
                    opt
            );
            avatarView.loadImage(mImageLoader, pDriverBean.face);
        }
        nameView.setText(pDriverBean.name);
        mobileView.setText(pDriverBean.mobile);

        // chkStatus must be a numeric string, or parseInt throws NumberFormatException. Values 0
        // and 1 show the authed icon and 2 shows noauth. Any other value leaves the icon
        // unchanged.
        switch (Integer.parseInt(pDriverBean.chkStatus)) {
            case 0:
                levelIcon.setImageResource(R.drawable.authed);
                break;
            case 1:
                levelIcon.setImageResource(R.drawable.authed);
                break;
            case 2:
                levelIcon.setImageResource(R.drawable.noauth);
                break;
        }
        // The score is shown in parentheses, so "88" becomes "(88)". An empty score leaves the
        // view as it was; this method never hides it.
        if (pDriverBean.score != null && !"".equals(pDriverBean.score)) {
            scoreView.setVisibility(VISIBLE);
            scoreView.setText("(" + pDriverBean.score + ")");
        }
        if (pDriverBean.balance != null && !"".equals(pDriverBean.balance)) {
            balanceView.setVisibility(VISIBLE);
            // The balance is parsed as a double and cast to int, which truncates toward zero. For
            // example, "12.75" gives "(12)" and "-3.9" gives "(-3)".
            String balance = "(" + (int) Double.parseDouble(pDriverBean.balance) + ")";
            balanceView.setText(balance);
        }
        setRedDot();
    }

    public void setRedDot() {
        // 设置小红点
        if (activity.chkStatus == 1) {
            redDot.setVisibility(VISIBLE);
        }
    }

    public void hideRedDot() {
        redDot.setVisibility(GONE);
    }
}
