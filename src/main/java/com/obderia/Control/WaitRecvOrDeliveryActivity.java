/*
 * Shows one cargo order's details and its list of tickets, and drives the hold, receive and
 * deliver actions for it. The intent's type picks the mode (1 hold, 2 awaiting receipt, 3 awaiting
 * delivery). refreshMode picks which request loadData sends, and getSignSalt and onRequestStart
 * map the same mode to a function name and an API call. onDataResult dispatches on reqID to update
 * views and post EventBus events, and the onEventMainThread handlers enable, disable or relabel
 * the confirm button or close the screen. cargo and currentItem are shared between the click
 * handlers and the result handling.
 */
package com.obderia.Control;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.AcceptOrderEvent;
import com.obderia.Common.event.AddressBean;
import com.obderia.Common.event.CarBean;
import com.obderia.Common.event.DeliverOrderEvent;
import com.obderia.Common.event.GridPoint;
import com.obderia.Common.event.LevelBean;
import com.obderia.Common.event.OffsetBean;
import com.obderia.Common.event.SpeedBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.obderia.Control.adapter.CargoItemAdapter;
import com.obderia.View.CustomView.HorizontalScrollViewForMenu;
import com.obderia.View.CustomView.ScrollStateListener;
import com.business.model.bean.AdditionServiceBean;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.shipper.CargoViewBean;
import com.business.model.bean.shipper.CargoViewItemBean;

import java.util.ArrayList;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

public class WaitRecvOrDeliveryActivity extends BaseOilCardActivity implements ScrollStateListener{
    /**
     * Page title from the intent; when it is null, getPageTitle falls back to a string resource.
     */
    String title;
    /**
     * Null until the getCargoView reply (reqID 12592) arrives. Both click handlers do nothing with
     * a null cargo.
     */
    CargoViewBean cargo;
    Button confirmButton;
    TextView actionButton;
    ListView listView3;
    ImageView upArrow;
	ImageView downArrow;
	CargoItemAdapter adapter;
	
	TextView holdView;
	TextView titleView2;
	
	//货物信息控件
	private TextView additionView;
	private HorizontalScrollViewForMenu additionMenu;
	HorizontalScrollViewForMenu menuScroll;
	private TextView cargoCodeView;
	private TextView amountView;
	private TextView dateView;
	private TextView demoView;
	private TextView truckTypeView;
	private TextView cargoTypeView;
	private TextView mileageView;
	private TextView distanceView;
	
	/**
	 * 货物id
	 */
	String cargoId = "";
	
	/**
	 * 1 hold, 2 confirm receipt, 3 confirm delivery. The SpeedBean handler switches it to 3, so a
	 * later confirm sends confirmArrive.
	 */
	int type = -1;
	
	/**
	 * The ticket the last confirm click stopped on. The confirm requests read its contractId, and
	 * a successful confirm marks it arrived.
	 */
	CargoViewItemBean currentItem = null;
	
	
	@Override
	public int getLayoutId() {
		// type stays -1 when the extra is absent. That matches no case in initView, so the
		// layout's default button visibility is kept.
		type = getIntent().getIntExtra("type", -1);
		cargoId = getIntent().getStringExtra("cargoId");
		title = getIntent().getStringExtra("title");
		return R.layout.activity_waited_receive;
	}
	
	@Override
	public void bindViews()
	{
		super.bindViews();
		// refreshMode 3 maps to getCargoView in getSignSalt and onRequestStart, so the
		// loadData at the end of initView fetches the cargo details.
		refreshMode = 3;
		dataList = new ArrayList<Object>();
		adapter = new CargoItemAdapter(ObdeRiaApplication.getContext(), dataList);
		// type is read from the intent in getLayoutId. Mode 1 is only set for the hold view, and
		// showWaitingReceive later switches the adapter to mode 2.
		if(type == 1)
		{
			adapter.setMode(1);
		}
		listView3 = (ListView)findViewById(R.id.listView3);
		listView3.setAdapter(adapter);
        actionButton = (Button) findViewById(R.id.actionButton);
        holdView = (TextView) findViewById(R.id.holdView);
        
        titleView2 = (TextView)findViewById(R.id.titleView);
        
        additionView = (TextView) findViewById(R.id.additionView);
        upArrow = (ImageView)findViewById(R.id.upArrow);
		downArrow = (ImageView)findViewById(R.id.downArrow);
        menuScroll =  (HorizontalScrollViewForMenu) findViewById(R.id.menuScroll);
        // additionMenu refers to the same view as menuScroll, so hiding it when there are no
        // services hides the whole scroll menu.
        additionMenu = menuScroll;
        cargoCodeView = (TextView)findViewById(R.id.cargoCodeView);
        amountView = (TextView)findViewById(R.id.amountView);
        dateView = (TextView)findViewById(R.id.dateView);
        cargoTypeView = (TextView)findViewById(R.id.cargoTypeView);
        demoView = (TextView)findViewById(R.id.demoView);
        truckTypeView = (TextView)findViewById(R.id.truckTypeView);
        mileageView = (TextView)findViewById(R.id.mileageView);
        distanceView = (TextView)findViewById(R.id.distanceView);
        
        actionButton = (Button)findViewById(R.id.actionButton);
        confirmButton = (Button)findViewById(R.id.confirmButton);
	}
	
	@Override
	public void initView()
	{
		super.initView();
		
		switch(type)
		{
		case 1:
			holdView.setVisibility(View.VISIBLE);
	        actionButton.setVisibility(View.GONE);
	        confirmButton.setVisibility(View.GONE);
			break;
			
		case 2:
	        holdView.setVisibility(View.GONE);
	        actionButton.setVisibility(View.VISIBLE);
	        confirmButton.setText("确认接货");
	        confirmButton.setVisibility(View.VISIBLE);
			break;
		case 3:
			holdView.setVisibility(View.GONE);
	        actionButton.setVisibility(View.VISIBLE);
	        confirmButton.setText("确认送达");
	        confirmButton.setVisibility(View.VISIBLE);
			break;
		}
		
		loadData();
	}
	
	@Override
	public void setListeners()
	{
		super.setListeners();
		actionButton.setOnClickListener(this);
		holdView.setOnClickListener(this);
		// menuScroll reports reaching or leaving its start and end to the four callbacks below,
		// which toggle the arrows.
		menuScroll.setScrollStateListener(this);
		confirmButton.setOnClickListener(this);
	}
	
	@Override
	public String getPageTitle() {
		return title != null ? title : ResourceUtil.getString(R.string.activity_title_top);
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()) {
		
		case R.id.confirmButton:
			CargoViewItemBean item;
			// 是否还有未送达的票
			boolean hasPending = false;
			boolean showSms = false;
			
			// Counts tickets of type "2" or "3" up to and including the first pending one. That
			// count is the ordinal shown in the SMS prompt.
			int ticketCount = 0;
			
			if(cargo != null){
				// Tickets are scanned in order, and the loop stops at the first with arriveStatus
				// "0", leaving currentItem on it. Example: two tickets of type "2" then "3" with
				// only the second pending gives ticketCount 2 and the prompt "请输入第2票…". With no
				// pending ticket, currentItem ends on the last ticket and hasPending stays false.
				for ( int i = 0; i < cargo.listData.size() ; i++ ) {
					item = (CargoViewItemBean) cargo.listData.valueAt(i);
					currentItem = item;
					if("2".equals(item.type) || "3".equals(item.type))
					{
						ticketCount++;
					}
					
					if("0".equals(item.arriveStatus)){
						hasPending = true;
						if("1".equals(item.isMessageSign) || "2".equals(item.isMessageSign)){
							showSms = true;
						}
						break;
					}
				}
				// The code dialog signs the application's current cargo (mainHandler what=4): this one.
				if(showSms) ObdeRiaApplication.saveCargo(cargo);
				
			}
			// Before the cargo detail has loaded there is nothing to confirm.
			if(cargo == null) {
				break;
			}
			
			// Status codes 3 and 2 differ only in the prompt text. With no pending ticket neither
			// does anything, and any other status code is ignored.
			switch(ResourceUtil.getStatusCode(cargo.status))
			{
			case 3:
				if(hasPending) {
					if(showSms) {
						DialogManager.getInstance().showEditDialog("请输入第" + ticketCount + "票短信验证码，并确认",  null, null, "确认", Constants.TradingFloorActivity2, true, true);
					} else {
						// Without SMS signing the confirm goes out directly: refreshMode 4 makes
						// onRequestStart call confirmReceive or confirmArrive, by type, with an
						// empty smsCode.
						this.refreshMode = 4;
						loadData();
					}
				}
				break;
			case 2:
				if(hasPending) {
					if(showSms)
					{
						DialogManager.getInstance().showEditDialog("请输入短信验证码，并确认",  null, null, "确认", Constants.TradingFloorActivity2, true, true);
						
					}
					else
					{
						//直接签收
						this.refreshMode = 4;
						loadData();
					}
				}
				break;

			}
			
			break;
			
		    case R.id.holdView:
		    	// Sends confirmHold with a progress dialog. Its success reply (reqID 12563)
		    	// switches the screen through showWaitingReceive.
		    	this.refreshMode = 1;
				loadData();
		    	break;
		    	
		    case R.id.actionButton:
		    	 int i = 0;
		    	 // Navigation starts only when the first pending ticket has a latitude. If it has
		    	 // none, the click does nothing. The cargo is saved to the application before
		    	 // NavigationActivity starts.
		    	 if(cargo != null)
				 {
					 for (; i < cargo.listData.size(); i++) {
					
						 CargoViewItemBean item1 = (CargoViewItemBean)cargo.listData.valueAt(i);
						 if("0".equals(item1.arriveStatus))
						 {
							 CargoViewItemBean newItem = (CargoViewItemBean)cargo.listData.valueAt(i);
							 if(!TextUtils.isEmpty(newItem.lat) )
							 {
								 ObdeRiaApplication.saveCargo(cargo);
								 this.startIntent(new Intent(this, NavigationActivity.class).putExtra("data", newItem).putExtra("cargoId", cargoId));
							 }
							 // 只导航到第一票未送达的货物
							 break;
						 }
					 }
				 }
		
		    	break;
		
		}
	}
	
	
	
	@Override
	public String getSignSalt() {
		// func stays empty for refreshMode 4 when type is neither 2 nor 3, and for any mode not
		// listed.
		String func = "";
		// 1：确认抢单，3：获取货物详情，4：确认接货/送达
		switch(this.refreshMode)
		{
		case 1:
			func = "confirmHold";
			break;
		case 3:
			func = "getCargoView";
			break;
			
		case 4:
			switch(type)
			{
			case 2:
				func = "confirmReceive";
				break;
			case 3:
				func = "confirmArrive";
				break;
			}
			break;
			
		}
		return func;
	}

	@Override
	public void onRequestStart() {
		try {
			// cargoId and location are added for every mode. The confirm paths add them again
			// together with contractId and smsCode.
			requestParams.put("cargoId", cargoId);
			requestParams.put("lat", ObdeRiaApplication.getLatitude());
            requestParams.put("lng", ObdeRiaApplication.getLongitude());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		switch(this.refreshMode)
		{
		case 1:
			DialogManager.getInstance().showProgress(3);
			ApiRequests.confirmHold(this.requestParams, this);
			break;
			
		case 3:
			ApiRequests.getCargoView(this.requestParams, this);
			break;
			
		case 4:
			switch(type)
			{
			case 2:
				confirmReceive("");
				break;
			case 3:
				confirmArrive("");
				break;
			}
			break;
			
		}
	}

	@Override
	public void onDataError(int reqID, String msg) {
		// Every error closes the screen. reqID 4003 only posts GridPoint(2) first, with no message
		// and no progress dismissal. Other errors show the message and dismiss the progress
		// dialog.
		if(reqID == 4003){
			EventBus.getDefault().post(new GridPoint(2));
			finishDelayed();
		}else{
			showSnackbar(msg);
			DialogManager.getInstance().dismissProgress();
			finishDelayed();
		}		
	}

	@Override
	public void onDataResult(int reqID, Object data) {
		boolean allSigned = true;
		if (!isFinishingSafe()) {
			// Every reply is read as a BaseDataBean, and bb.reqID picks the handling: 12563 hold,
			// 12592 cargo detail, 12565 or 12564 receive or arrive.
			BaseDataBean bb = (BaseDataBean) data;
			showContent();
			
			// 确认抢单
			if(bb.reqID == 12563)
			{
				EventBus.getDefault().post(new GridPoint(1, Integer.parseInt(cargoId)));
				EventBus.getDefault().post(new AcceptOrderEvent(0));
				this.showWaitingReceive();
			}
			
			// 货物详情
			if(bb.reqID == 12592)
			{
				cargo = (CargoViewBean) data;
				fillCargoInfo();
			}
			
			// 确认接货/送达
			if(bb.reqID == 12565 ||
			   bb.reqID == 12564)
			{
				ObdeRiaApplication.saveArrivedCargo(cargoId);
				this.showSnackbar(bb.msg);
				
				// Marking the ticket arrived locally lets the scan below, and the next confirm
				// click, move on to the next pending ticket.
				currentItem.arriveStatus = "1";
				
				// Uses the cargo status from the last detail load. Status 3 posts OffsetBean
				// (which disables confirm here) and DeliverOrderEvent(1) only once no ticket is
				// left at "0". Status 2 posts SpeedBean, which switches this screen to delivery
				// mode, and AcceptOrderEvent(1).
				switch(ResourceUtil.getStatusCode(cargo.status))
				{
				case 3:
					for ( int i = 0; i < cargo.listData.size() ; i++ ) {
						CargoViewItemBean item = (CargoViewItemBean) cargo.listData.valueAt(i);
						if("0".equals(item.arriveStatus)){
							allSigned = false;
							break;
						}
					}
					if(allSigned)
					{
						EventBus.getDefault().post(new OffsetBean(1));
						EventBus.getDefault().post(new DeliverOrderEvent(1));
					}
					break;
					
				case 2:
					EventBus.getDefault().post(new SpeedBean(1));
					EventBus.getDefault().post(new AcceptOrderEvent(1));
					break;
					
				}
			}
			
		}
	}
	
	public void showWaitingReceive()
	{
		// After a successful hold the confirm button shows but stays disabled until a CarBean
		// event enables it.
		holdView.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);
		adapter.setMode(2);
		adapter.notifyDataSetChanged();
		setTitleText("待接货");
	}
	
	public void fillCargoInfo()
	{

		this.cargoCodeView.setText(cargo.cargoCode);
		// The cast truncates the amount: a sysAmount of "128.9" shows as ￥128.
		this.amountView.setText("￥" + (int)Double.parseDouble(cargo.sysAmount));
		this.dateView.setText(cargo.deliverDate);
		this.cargoTypeView.setText(cargo.cargoType);
		this.demoView.setText(cargo.demo);
		this.truckTypeView.setText(cargo.truckType);
		String distanceString= "距您 <font color='#ff9c00'>" + cargo.distance + "</font> km";
		String mileageString= "距离 <font color='#ff9c00'>" + cargo.sysMileage + "</font> km";
		this.mileageView.setText(Html.fromHtml(mileageString));
		this.distanceView.setText(Html.fromHtml(distanceString)); 
	
		// Rows are appended to dataList, which the adapter shares, so the notifyDataSetChanged at
		// the end makes them visible.
		for ( int i = 0; i < cargo.listData.size() ; i++ ) {
			// 添加数据
			dataList.add(cargo.listData.valueAt(i));
		}
		

		// 增值服务
		if (cargo.additionList.size() != 0) {

			String addString = "";
			String yuanServices = "";
			String otherServices ="";
			
			// Services priced in 元 go into yuanServices and follow all other services. A service
			// with an empty unit shows only its name. The text is rebuilt on every pass, so the
			// view holds the full list after the last one.
			for (int k = 0; k < cargo.additionList.size(); k++) {
				// Example: service A (unit 元, amount 50) and service B (unit 吨, amount 2) render
				// as "B：2吨", eight spaces, then "A：￥50", with the amounts in red.
				AdditionServiceBean additionBean = (AdditionServiceBean) cargo.additionList.valueAt(k);
				if("元".equals(additionBean.unit)){
					yuanServices += additionBean.serviceName + "：<font color='#dd3e36'>￥" + additionBean.amountService + "</font>     ";
				}
				else{
					otherServices += additionBean.serviceName ;
					if(!TextUtils.isEmpty(additionBean.unit)){
						otherServices += "：<font color='#dd3e36'>" + additionBean.amountService + "</font>" +additionBean.unit;
					}
					otherServices += "        ";
				}
				addString = otherServices + yuanServices;
				additionView.setText(Html.fromHtml(addString));
				menuScroll.requestLayout();

			}
		} else {

		    if(additionMenu != null)
			  additionMenu.setVisibility(View.GONE);							
		}
		
		adapter.notifyDataSetChanged();
		
	}
	
	// 左滑切换图片
			@Override
			public void onReachStart() {
				// At the start only the down arrow shows. Leaving the start reveals the up arrow,
				// reaching the end hides the down arrow, and leaving the end shows it again.
				downArrow.setVisibility(View.VISIBLE);
				upArrow.setVisibility(View.INVISIBLE);
			}
			
			@Override
			public void onLeaveStart() {
				upArrow.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onReachEnd() {
				downArrow.setVisibility(View.INVISIBLE);		
			}
			@Override
			public void onLeaveEnd() {
				downArrow.setVisibility(View.VISIBLE);
				
			}
	public void onEventMainThread(GridPoint p)
	{
		
	}
	
	/**
	 * 关闭界面
	 */
	 public void onEventMainThread(LevelBean level)
	{
		finishDelayed();
	}
	 
	 /**
	  * 接货可点击
	  */
	 public void onEventMainThread(CarBean car)
	 {
		 confirmButton.setBackgroundResource(R.drawable.button_enabled_bg);
		 confirmButton.setEnabled(true);
	 }
	 
	 /**
	  * 送达不可点击
	  */
	 public void onEventMainThread(AddressBean address)
	 {
		confirmButton.setBackgroundResource(R.drawable.button_bg);
		confirmButton.setEnabled(false);
	 }
	
	 /**
	  * 确认送达
	  * @param smsCode 短信验证码
	  */
	 public void confirmArrive(String smsCode)
	 {
		try {
		 	// currentItem must have been set by a confirm click before this runs. onRequestStart
		 	// passes an empty smsCode on the path without SMS signing.
		 	this.requestParams.put("cargoId", cargoId);
			this.requestParams.put("smsCode", smsCode);
			this.requestParams.put("contractId", currentItem.contractId);
			this.requestParams.put("lat", ObdeRiaApplication.getLatitude());
			this.requestParams.put("lng", ObdeRiaApplication.getLongitude());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiRequests.confirmArrive(this.requestParams, this);
	 }
	 
	 /**
	  * 确认接货
	  * @param smsCode 短信验证码
	  */
	 public void confirmReceive(String smsCode)
	 {
		try {
		 	// Same parameters as confirmArrive, added in a different order. It relies on
		 	// currentItem in the same way.
		 	this.requestParams.put("cargoId", cargoId);
		 	this.requestParams.put("contractId", currentItem.contractId);
			this.requestParams.put("smsCode", smsCode);
			this.requestParams.put("lat", ObdeRiaApplication.getLatitude());
			this.requestParams.put("lng", ObdeRiaApplication.getLongitude());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiRequests.confirmReceive(this.requestParams, this);
	 }
	 
	 /**
	  * 切换为待送达
	  */
	 public void onEventMainThread(SpeedBean p)
	 {
		// From now on a confirm sends confirmArrive. The button stays disabled until a CarBean
		// event enables it.
		type = 3;
		this.setTitleText("待送达");
		
		confirmButton.setText("确认送达");
		confirmButton.setBackgroundResource(R.drawable.button_bg);
		confirmButton.setEnabled(false);
	 }
	 
	 /**
	  * 全部送达后按钮不可点击
	  */
	 public void onEventMainThread(OffsetBean p)
	 {
		confirmButton.setEnabled(false);
  		confirmButton.setBackgroundResource(R.drawable.button_bg); 
	 }
}
