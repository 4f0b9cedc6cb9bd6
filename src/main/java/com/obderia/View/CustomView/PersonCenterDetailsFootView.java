/*
 * Shows a title, an action label and six images inside a footer layout, and forwards every click
 * to one listener supplied by the caller. Only the constructor taking a type and listener inflates
 * the layout and finds its children. The two AttributeSet constructors do neither, so the child
 * fields stay null when the view is built that way. After construction, setView starts loading the
 * six images from a DriverUserInfoBean, each through its own loader and handler, and setPotos
 * replaces one image with a bitmap chosen by position.
 */
package com.obderia.View.CustomView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.R;
import com.business.model.bean.driver.DriverUserInfoBean;

import in.srain.cube.image.CubeImageView;

public class PersonCenterDetailsFootView extends LinearLayout{
    private TextView titleText;
    private RelativeLayout footerLayout;
    private TextView faceLabel;
    private TextView idcardLabel;
    private TextView driverLabel;
    private TextView travelLabel;
    private TextView truckLabel;
    private TextView optLabel;
    /**
     * The image fields are public. setPotos tags whichever image it replaces with "click", while
     * setView sets no tag, so the tag tells which images were set from a bitmap.
     */
    public CubeImageView faceImage;
    public CubeImageView idcardImage;
    public CubeImageView driverImage;
    public CubeImageView travelImage;
    public CubeImageView truckImage;
    public CubeImageView optImage;
    public TextView actionText;
    Activity activity;
    String type;
    /**
     * One listener shared by the footer layout and all six images.
     */
    View.OnClickListener itemClickLintener;
    DriverUserInfoBean userInfo;
    /**
     * Must run after the layout is inflated into this view, because findViewById searches only
     * this view's children.
     */
    private void findViews(){
        titleText = (TextView)findViewById(R.id.title_text);
        faceImage = (CubeImageView)findViewById(R.id.face_image);
        faceLabel = (TextView)findViewById(R.id.face_label);
        idcardImage = (CubeImageView)findViewById(R.id.idcard_image);
        idcardLabel = (TextView)findViewById(R.id.idcard_label);
        driverImage = (CubeImageView)findViewById(R.id.driver_image);
        driverLabel = (TextView)findViewById(R.id.driver_label);
        travelImage = (CubeImageView)findViewById(R.id.travel_image);
        travelLabel = (TextView)findViewById(R.id.travel_label);
        truckImage = (CubeImageView)findViewById(R.id.truck_image);
        truckLabel = (TextView)findViewById(R.id.truck_label);
        optImage = (CubeImageView)findViewById(R.id.opt_image);
        optLabel = (TextView)findViewById(R.id.opt_label);
        actionText=(TextView)findViewById(R.id.action_text);
        footerLayout = (RelativeLayout)findViewById(R.id.call_layout);

    }
    public PersonCenterDetailsFootView(Context context, String type, View.OnClickListener clickLis) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity=(Activity)context;
        this.type=type;
        this.itemClickLintener=clickLis;
        // Runs last because it reads type and itemClickLintener.
        initView();

    }

    /**
     * Does not call initView, so no layout is inflated and every child view field stays null.
     */
    public PersonCenterDetailsFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonCenterDetailsFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void initView() {
        // Inflated with attachToRoot true, so the layout's views become children of this view for
        // findViews to search.
        LayoutInflater inflater= LayoutInflater.from(ObdeRiaApplication.getAppContext());
        inflater.inflate(R.layout.item_person_center_details_foot,this,true);
        findViews();

        // A type matching neither constant leaves the title and action texts from the layout.
        if(Constants.userInfoType.equals(type)){
            titleText.setText(ResourceUtil.getString(R.string.title_user));
            actionText.setText(ResourceUtil.getString(R.string.action_mod));
        }
        if(Constants.userEditInfoType.equals(type)){
            titleText.setText(ResourceUtil.getString(R.string.title_edit_info));
            actionText.setText(ResourceUtil.getString(R.string.action_save));//保存
        }
        // The same listener gets clicks from all seven views, so it has to tell them apart by the
        // View it is passed.
        footerLayout.setOnClickListener(itemClickLintener);
        faceImage.setOnClickListener(itemClickLintener);
        idcardImage.setOnClickListener(itemClickLintener);
        driverImage.setOnClickListener(itemClickLintener);
        travelImage.setOnClickListener(itemClickLintener);
        truckImage.setOnClickListener(itemClickLintener);
        optImage.setOnClickListener(itemClickLintener);
    }
//    加载图片
    public void setView(DriverUserInfoBean userInfo) {
        // Each image gets a new loader from the library factory and its own handler built with
        // this view. The handlers are set before any loadImage call, so they are in place when
        // loading starts.
        this.userInfo = userInfo;
        in.srain.cube.image.ImageLoader faceLoader=  in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getAppContext());

        faceLoader.setImageLoadHandler(new FaceImageLoadHandler(this));
        in.srain.cube.image.ImageLoader idImageLoader=  in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getAppContext());
        idImageLoader.setImageLoadHandler(new IdcardImageLoadHandler(this));

        in.srain.cube.image.ImageLoader driverImageLoader=  in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getAppContext());
        driverImageLoader.setImageLoadHandler(new DriverImageLoadHandler(this));

        in.srain.cube.image.ImageLoader travelImageLoader=  in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getAppContext());
        travelImageLoader.setImageLoadHandler(new TravelImageLoadHandler(this));

        in.srain.cube.image.ImageLoader truckImageLoader=  in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getAppContext());
        truckImageLoader.setImageLoadHandler(new TruckImageLoadHandler(this));

        in.srain.cube.image.ImageLoader optImageLoader=  in.srain.cube.image.ImageLoaderFactory.create(ObdeRiaApplication.getAppContext());
        optImageLoader.setImageLoadHandler(new OptImageLoadHandler(this));
        // Loading starts only after all six loaders are set up; userInfo must be non-null because
        // its fields are read here.
        faceImage.loadImage(faceLoader, userInfo.faceImg);
        idcardImage.loadImage(idImageLoader, userInfo.idcardImg);
        driverImage.loadImage(driverImageLoader, userInfo.driverImg);
        travelImage.loadImage(travelImageLoader, userInfo.travelImg);
        truckImage.loadImage(truckImageLoader,userInfo.truckImg);
        optImage.loadImage(optImageLoader,userInfo.optImg);
    }

//    点击获取图片
    public void setPotos(int position, Bitmap bm){
        // Positions map to images as 0 face, 1 idcard, 2 driver, 3 travel, 4 opt and 5 truck; 4
        // and 5 are the reverse of the order used elsewhere in this class. Any other position
        // changes nothing.
        switch (position) {
            case 0:
                faceImage.setTag("click");
                faceImage.setImageBitmap(bm);
                break;
            case 1:
                idcardImage.setTag("click");
                idcardImage.setImageBitmap(bm);
                break;
            case 2:
                driverImage.setTag("click");
                driverImage.setImageBitmap(bm);
                break;
            case 3:
                travelImage.setTag("click");
                travelImage.setImageBitmap(bm);
                break;
            case 4:
                optImage.setTag("click");
                optImage.setImageBitmap(bm);
                break;
            case 5:
                truckImage.setTag("click");
                truckImage.setImageBitmap(bm);
                break;
        }
    }

}
