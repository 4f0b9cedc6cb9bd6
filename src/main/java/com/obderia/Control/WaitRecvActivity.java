/*
 * Shows a cargo order that is waiting on the user and lets them act on it. initData reads a title
 * and cargoId from the intent and picks mode 0 or 1 by comparing the title with two string
 * resources. It then sends a signed getCargoView request, and the 12592 reply becomes the
 * RushDataBean drawn by WaitRecvView. Replies 12565 and 12564 post SpeedBean or OffsetBean
 * according to mode and schedule a delayed handler message. sendArriveCode and onNegativeClick
 * send signed requests for the same stored cargoId, the latter carrying the entered SMS code.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obderia.Bean.RushDataBean;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.util.DisplayUtil;
import com.obderia.Common.event.OffsetBean;
import com.obderia.Common.event.SpeedBean;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.RushDataMapper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.R;
import com.obderia.View.CustomView.FirstNavMenu;
import com.obderia.View.CustomView.WaitRecvView;
import com.obderia.View.Widget.PercentLinearLayout;
import com.business.model.bean.Base.BaseDataBean;
import com.business.network.tools.NetworkTool;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等待接单
 */
public class WaitRecvActivity extends ModelActivity{

	private WaitRecvView recvView;
	String title;
	FirstNavMenu navMenu;
	Button actionButton;
	String cargoId;
	/**
	 * Set in initData: 0 for the offset title and 1 for the speed title; any other title leaves
	 * the int default of 0. onSuccess and onEventMainThread both branch on it.
	 */
	public int mode;
	
	/**
	 * Reset to an empty bean in initData, then replaced by the converted 12592 reply.
	 */
	RushDataBean rushData;
	
	public void initViews() {
		findViews();
	}


	public void setListeners() {
		// actionButton must already be found, which onCreate ensures by calling initViews first.
		actionButton.setOnClickListener(new WaitRecvActionListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wait_recv);
		initViews();
		setListeners();
		// Runs last because it writes to actionButton and navMenu, which findViews sets.
		initData();
	}

	@Override
	public void onSuccess(int statusCode, Object object) {
		if (isFinishingSafe())
			return;
		
		showLoading(false);
		
		BaseDataBean bean = (BaseDataBean) object;
		if (bean.reqID == 12592) {
			// The view and button appear only here, after initData hid them.
			recvView.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			rushData = RushDataMapper.getInstance().convertToRushData(object);
			recvView.setCustomViewData(rushData);
		}

		if (bean.reqID == 12565 || bean.reqID == 12564) {
			showMessage(bean.msg, actionButton);
			// Mode 0 posts SpeedBean(1) and mode 1 posts OffsetBean(1); other values post nothing
			// but still schedule the message.
			switch(mode){
				case 0:
					EventBus.getDefault().post(new SpeedBean(1));
					break;
				case 1:
					EventBus.getDefault().post(new OffsetBean(1));
					break;
			}
			
			Message msg = new Message();
			msg.what = 2;
			handler.sendMessageDelayed(msg, 1000);
		}

        if (bean.reqID == 12613) {
				
		    	// A 12613 reply only shows the server's message and schedules nothing.
		    	showSnackbar(bean.msg);
		}
		
	}

	@Override
	public void onFailure(int statusCode, String content) {
		if (isFinishingSafe())
			return;
		
		// When handleErrorCode handles the code, nothing else runs here, not even hiding the
		// loading indicator.
		if(!handleErrorCode(statusCode)){
			showLoading(false);
			
			showMessage(content, actionButton);
			
			Message backMsg = Message.obtain();
			backMsg.what = 2;
			handler.sendMessageDelayed(backMsg, 1000);
			
		}
	}
	
	/**
	 * Reads the title and cargo id from the intent and loads the cargo details.
	 */
	public void initData(){
		
		title = getIntent().getStringExtra("title");
		setTitleText(title);
		// Exact string equality against each resource; a null title matches neither, so the button
		// text and mode keep their defaults.
		if (ResourceUtil.getString(R.string.wait_recv_action_action_offset).equals(title)) {
			actionButton.setText(ResourceUtil.getString(R.string.wait_recv_confirm_action));
			navMenu.getNavRightBtn().setVisibility(View.VISIBLE);
			mode = 0;
		}

		if (ResourceUtil.getString(R.string.wait_recv_action_action_speed).equals(title)) {
			actionButton.setText(ResourceUtil.getString(R.string.wait_recv_confirm_arrive_action));
			navMenu.getNavRightBtn().setVisibility(View.GONE);
			mode = 1;
		}
		
		// Reset before the request so getRushData returns a bean, not null, before any reply
		// arrives.
		rushData = new RushDataBean();
		cargoId = getIntent().getStringExtra("cargoId");
		if(NetworkHelper.getInstance().isNetworkAvailable()){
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
		        // These calls sit inside the try, so if a put throws, no loading indicator appears
		        // and no request is sent.
		        showLoading(true);
		        ApiRequests.getCargoView(obj, this);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	        
		}else{
			showNetworkError();
		}
		
		// Both are hidden once the request has been sent; onSuccess makes them visible again on a
		// 12592 reply.
		recvView.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
		
	}
	
	/**
	 * find views
	 */
	public void findViews(){
		recvView = (WaitRecvView) findViewById(R.id.custom_wait_recv_view);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 10 dp is converted to pixels for the left and right margins, with zero top and bottom.
		lp.setMargins(DisplayUtil.dpToPx(10.0F), 0,
				DisplayUtil.dpToPx(10.0F), 0);
		PercentLinearLayout percenttl = (PercentLinearLayout) recvView.findViewById(R.id.info_layout);
		percenttl.setLayoutParams(lp);
		percenttl.setBackgroundResource(R.drawable.waittracktximg);
		
		// Replaces the driver info block's parameters with full-width, wrap-height ones and no
		// margins.
		RelativeLayout.LayoutParams driverInfoParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		PercentRelativeLayout percent = (PercentRelativeLayout) recvView.findViewById(R.id.recv_driver_info);
		percent.setLayoutParams(driverInfoParams);
		
		navMenu = (FirstNavMenu) findViewById(R.id.nav);
		actionButton = (Button) findViewById(R.id.headbut);
	}
	
	public RushDataBean getRushData() {
		return rushData;
	}
	
	public String getCargoId() {
		return cargoId;
	}




	/**
	 * Runs on the main thread for each SpeedBean, finishing only in mode 0 while AppManager
	 * reports OrderTrackActivity as the current activity.
	 */
	public void onEventMainThread(SpeedBean o) {
		if (mode==0 && AppManager.getInstance().getCurrentActivity() instanceof OrderTrackActivity) {
			finish();
		}
	}


	@Override
	public void onNegativeClick(String fragmentName,String smsCode) {
		if (Constants.OrderCenterFrament.equals(fragmentName)) {
	    	// An empty code stops here with the snackbar "verification code cannot be empty", and
	    	// no request is sent.
	    	if(ResourceUtil.isEmpty(smsCode)){
	    		showSnackbar("验证码不能为空");
	    	}else if(NetworkHelper.getInstance().isNetworkAvailable()){
	    		JSONObject obj = new JSONObject();
	        	
	        	long timestamp = System.currentTimeMillis();
	        	
				try {
					obj.put("timestamp", timestamp);
					obj.put("uid", UserSession.getInstance().getUserId());
					obj.put("sign", NetworkTool.getSign(
							UserSession.getInstance().getUserId(), UserSession
									.getInstance().getToken(), "confirmArrive",
							timestamp + ""));
			        obj.put("cargoId", cargoId);
			        // The code travels with the cargoId under a signature for "confirmArrive"; a
			        // JSONException still lets the request go out.
			        obj.put("smsCode", smsCode);

				} catch (JSONException e) {
					e.printStackTrace();
				}
		        showLoading(true);
		        ApiRequests.confirmArrive(obj, this);
	    	}else{
	    		showNetworkError();
	    	}
		}

	}


	/**
	 * Requests the arrival code for the stored cargoId under a "sendArriveCode" signature; the
	 * reply comes back through onSuccess or onFailure.
	 */
	final  void sendArriveCode(){
    	if(NetworkHelper.getInstance().isNetworkAvailable()){
    		showLoading(true);
    		JSONObject obj = new JSONObject();
    		
    		try {
            	long timestamp = System.currentTimeMillis();
				obj.put("timestamp", timestamp);
				obj.put("uid", UserSession.getInstance().getUserId());
				obj.put("sign", NetworkTool.getSign(
						UserSession.getInstance().getUserId(), UserSession
								.getInstance().getToken(), "sendArriveCode",
						timestamp + ""));
		         obj.put("cargoId", cargoId);
	         
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    	
		 	showLoading(true);
		  ApiRequests.sendArriveCode(obj, this);
    	}else{
    		showNetworkError();
    	}
	} 
	
	
	/**
	 * Bound to the main looper, so its messages are handled on the UI thread whichever thread
	 * posts them.
	 */
	public Handler arriveCodeHandler = new WaitRecvArriveCodeHandler(this, Looper.getMainLooper());
}
