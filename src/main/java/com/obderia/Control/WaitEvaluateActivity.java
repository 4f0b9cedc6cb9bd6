/*
 * Shows a finished cargo order so the user can rate the shipper. onCreate binds the views,
 * attaches listener objects and sends a signed getWaitAppraiseView request for the intent's
 * cargoId. Replies arrive in onSuccess, which branches on the bean's reqID. The appraise view
 * fills the avatar, name, status icon, freight line and star bar. A successful 12566 reply posts
 * two EventBus events and a delayed handler message, and a 12592 reply goes to showRushData.
 * cargoId is stored by requestAppraiseView and reused by requestCargoView, while shipperMobile is
 * filled only once the appraise reply is bound.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.Bean.RushDataBean;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.AppraiseOrderEvent;
import com.obderia.Common.event.LengthBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.RushDataMapper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.R;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.WaitAppraiseViewBean;
import com.business.network.tools.NetworkTool;

import de.greenrobot.event.EventBus;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.impl.DefaultImageLoadHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitEvaluateActivity extends ModelActivity {
	
	private TextView amountText;
	private PercentRelativeLayout headerLayout;
	private TextView payTypeText;
	RatingBar starBar;
	private PercentRelativeLayout shipperInfoLayout;
	private CubeImageView shipperAvatar;
	private TextView shipperNameText;
	private TextView remarkText;
	private RatingBar appraiseRatingBar;
	private ImageView phoneIcon;
	private Button submitButton;
	private ImageView statusIcon;
	/**
	 * Set only by a reply with reqID 12598 and null before that.
	 */
	WaitAppraiseViewBean appraiseBean;
	/**
	 * Read from the intent in requestAppraiseView; requestCargoView sends this field too, so it
	 * relies on that method having run first.
	 */
	String cargoId;
	/**
	 * Copied from the appraise reply in bindAppraiseData and null until that reply has been bound.
	 */
	String shipperMobile;
	public TextView detailView;
	
	/**
	 * Each lookup targets activity_wait_evaluate, so this must run after setContentView or every
	 * field stays null.
	 */
	private void findViews(){
		amountText = (TextView) findViewById(R.id.info_text_1);
		headerLayout = (PercentRelativeLayout) findViewById(R.id.rush_header_layout);
		payTypeText = (TextView) findViewById(R.id.info_text_3);
		starBar = (RatingBar) findViewById(R.id.star_bar);
		shipperInfoLayout = (PercentRelativeLayout) findViewById(R.id.driver_info_track);
		shipperAvatar = (CubeImageView) findViewById(R.id.driver_header);
		shipperNameText = (TextView) findViewById(R.id.driver_name);
		statusIcon = (ImageView) findViewById(R.id.dirver_status_drawable);
		remarkText = (TextView) findViewById(R.id.remark_content);
		appraiseRatingBar = (RatingBar) findViewById(R.id.appraise_star_bar);
		phoneIcon = (ImageView) findViewById(R.id.order_phone);
		submitButton = (Button) findViewById(R.id.submit_button);
		detailView = (TextView) findViewById(R.id.info_text_2);
	}
	
	/**
	 * The same timestamp is stored under "timestamp" and passed to getSign with the uid, token and
	 * method name "getWaitAppraiseView", so the signature covers exactly that instant.
	 */
	public void requestAppraiseView(){
		this.setTitleText(this.getResources().getString(R.string.waitappraise_title));
		cargoId = getIntent().getStringExtra("cargoId");

		if (NetworkHelper.getInstance().isNetworkAvailable()) {
			// The loading indicator shown here is hidden again in onSuccess or onFailure.
			showLoading(true);
			JSONObject obj = new JSONObject();
			try {
				long timestamp = System.currentTimeMillis();
				obj.put("timestamp", timestamp);
				obj.put("uid", UserSession.getInstance().getUserId());
				obj.put("sign", NetworkTool.getSign(
						UserSession.getInstance().getUserId(), UserSession
								.getInstance().getToken(),
						"getWaitAppraiseView", timestamp + ""));
				obj.put("cargoId", cargoId);
				
			} catch (JSONException e) {
				// A JSONException only prints a stack trace, and the request below still goes out
				// with whichever fields were put.
				e.printStackTrace();
			}

			ApiRequests.getWaitAppraiseView(obj, this);

		} else {
			// Without a network no request is sent and no loading indicator is shown.
			showNetworkError();
		}
	}
	
	public void initViews() {
		findViews();
	}

	public void setListeners() {
		
        findViewById(R.id.reload).setOnClickListener(new WaitEvaluateReloadListener(this));
		// findViews must have run first. Otherwise submitButton, phoneIcon and detailView are
		// still null here.
		submitButton.setOnClickListener(new WaitEvaluateSubmitListener(this));
		phoneIcon.setOnClickListener(new WaitEvaluateCallClickListener(this));
		detailView.setOnClickListener(new WaitEvaluateDetailListener(this));
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
            // The order matters: layout first, then view lookup, then listeners that use those
            // views, then the request.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_wait_evaluate);
            initViews();
            setListeners();
            requestAppraiseView();
    }

	@Override
	public void onSuccess(int statusCode, Object object) {

		// Replies that arrive after the activity has started finishing are dropped before any view
		// is touched.
		if (isFinishingSafe())
			return;

		// Hidden for every reply, whatever its reqID.
		showLoading(false);

		BaseDataBean bean = (BaseDataBean) object;
		if (bean.reqID == 12598) {
			// The reply object itself is the WaitAppraiseViewBean, so this cast only works if a
			// 12598 reply is that type.
			appraiseBean = (WaitAppraiseViewBean) object;
			bindAppraiseData();
		}
		
		if (bean.reqID == 12566) {
		       // Only a success code triggers the message, the events and the delayed handler
		       // message; any other code is ignored here.
		       if (Constants.GETSUCCESS.equals(bean.code)) {
			    	showMessage(bean.msg, submitButton);

			    	EventBus.getDefault().post(new LengthBean(1));
			    	EventBus.getDefault().post(new AppraiseOrderEvent(1));

					Message backMsg = Message.obtain();
					backMsg.what = 2;
					// The base class handler receives message 2 one second after the success
					// message is shown.
					handler.sendMessageDelayed(backMsg, 1000);
		       }
	   }
		
        if (bean.reqID == 12592) {
	    	   
		    showResult(object);
	   }
		
	}

	@Override
	public void onFailure(int statusCode, String content) {

		// handleErrorCode runs first even while finishing; when it reports the code handled, only
		// the loading indicator is hidden.
		boolean handled = handleErrorCode(statusCode);
		if (!isFinishingSafe() && !handled) {
			showLoading(false);
			if (statusCode == 4001) {
				// finish() does not leave the method, so for 4001 the message and the delayed
				// handler message below still run.
				finish();
			}
			showMessage(content, submitButton);

			Message backMsg = Message.obtain();
			backMsg.what = 2;
			handler.sendMessageDelayed(backMsg, 1000);
		}else if(handled){
			
			showLoading(false);
			
		}
	}

	private void bindAppraiseData() {

		// The avatar loads only for a non-empty shipperFace; both the loading and the error image
		// are the default head picture, drawn rounded.
		if (appraiseBean.shipperFace != null && !"".equals(appraiseBean.shipperFace)) {
			
			DefaultImageLoadHandler loaderOptions = new DefaultImageLoadHandler(ObdeRiaApplication.getContext());
			loaderOptions.setLoadingResources(R.drawable.headpic_default);
			loaderOptions.setErrorResources(R.drawable.headpic_default);
			loaderOptions.setImageRounded(true, 180.0f);
			ImageLoader imgLoader = ImageLoaderFactory.create(ObdeRiaApplication.getContext(),
					loaderOptions);
			shipperAvatar.loadImage(imgLoader, appraiseBean.shipperFace);
		}
		shipperNameText.setText(appraiseBean.shipperName);
		// parseInt throws NumberFormatException on a null or non-numeric chkStatus; values other
		// than 0 and 1 leave the status icon as it is.
		int status = Integer.parseInt(appraiseBean.chkStatus);
		switch(status){
		case 0:
			statusIcon.setImageResource(R.drawable.orderstateimg_venerified);
			break;
		case 1:
			statusIcon.setImageResource(R.drawable.orderstateimg_unverified);
			break;
		}
		
		// Same parsing rule for payer: 1 appends "(shipper pays)", 2 appends "(receiver pays)",
		// and any other number leaves the suffix empty.
		int payer = Integer.parseInt(appraiseBean.payer);
		String payerSuffix = "";
		switch(payer){
		case 1:
			payerSuffix = "(发货方付款)";
			break;
		case 2:
			payerSuffix = "(收货方付款)";
			break;
		}

		// For example, cargoAmount "300" with payer "2" gives "已收到运费￥300(收货方付款)" with "￥300" in
		// red.
		amountText.setText(Html.fromHtml("已收到运费<font color='red'>￥"+appraiseBean.cargoAmount+"</font>"+payerSuffix));
		// A null or empty appraiseStar (no rating yet) leaves the bar as it was; other
		// non-numeric text makes parseFloat throw. For example, "4.5" shows four and a half stars.
		if (appraiseBean.appraiseStar != null && !"".equals(appraiseBean.appraiseStar)) {
			appraiseRatingBar.setRating(Float.parseFloat(appraiseBean.appraiseStar));
		}

		shipperMobile = appraiseBean.shipperMobile;
	}

	/**
	 * Signed the same way as requestAppraiseView but under "getCargoView"; here the loading
	 * indicator appears only after the object is built.
	 */
	final void requestCargoView(){
		if (NetworkHelper.getInstance().isNetworkAvailable()) {
			JSONObject obj = new JSONObject();
			try {
				long timestamp = System.currentTimeMillis();
				obj.put("timestamp", timestamp);
				obj.put("uid", UserSession.getInstance().getUserId());
				obj.put("sign", NetworkTool.getSign(
						UserSession.getInstance().getUserId(), UserSession
								.getInstance().getToken(), "getCargoView",
						timestamp + ""));
				obj.put("cargoId", cargoId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			showLoading(true);
			ApiRequests.getCargoView(obj, this);

		} else {
			showNetworkError();
		}

	}
	
	/**
	 * Converts the raw reply into a RushDataBean and passes it with 0 as the second argument to
	 * showRushData.
	 */
	private void showResult(Object object){
		
		RushDataBean bean = RushDataMapper.getInstance().convertToRushData(object);
		showRushData(bean, 0);
	}
}
