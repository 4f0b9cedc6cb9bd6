/*
 * Builds a five-row card-return form from parallel arrays and drives three requests: loading
 * return-address details, loading an existing refund's details, and submitting the return. Card
 * status 7 or 8 loads the refund view at start and shows read-only method and date rows. For other
 * statuses, tapping the method row loads the address data once and opens
 * OilCardAbsentTypeActivity, whose choice comes back as an AmountBean event and switches between
 * on-site and mail rows. loadingBackCard and isRefund together pick both the request in
 * onRequestStart and the salt from getSignSalt, so the two methods must branch identically.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Common.event.AmountBean;
import com.obderia.Common.event.SignBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.oilCard.OilBackCardViewBean;
import com.business.model.bean.oilCard.OilCardListItemBaen;
import com.business.model.bean.oilCard.RefundCardViewBean;

import java.util.ArrayList;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

/**
 * 退卡
 * 
 * 
 */
public class OilCardAbsentCardActivity extends BaseOilCardActivity {

	OilCardListItemBaen cardItem;

	TextView submitButton;

	/**
	 * Parallel per-row arrays: getViewOptions reads index i from every one, so each needs five
	 * entries; row 0 is the method, rows 1 to 3 are address, name and mobile or the date, and row
	 * 4 uses custom layout type 1.
	 */
	String[] describeTexts = { "退卡方式", "", "", "", "" };

	String[] contentTexts = { "现场回收", "", "", "", "" };

	String[] hintTexts = { "", "", "", "", "" };
	
	String[] editTexts = {"", "", "", "", ""};

	int[] rightIcons = { 2130837647, 0, 0, 0, 0 };

	String[] describeColors = { "#888888", "", "", "", "" };

	int[] layoutTypes = { 0, 0, 0, 0, 1 };
	
	boolean[] itemVisible = {true, false, false, false, false};
	
	/**
	 * 1 means on-site return and 2 means mail, sent as backType by postBackCard.
	 */
	int backType = 1;

	OilBackCardViewBean backCardView;

	RefundCardViewBean refundCardView;
	
	/**
	 * True only while the address-details request is pending.
	 */
	boolean loadingBackCard = false;

	/**
	 * Starts true and becomes false for statuses other than 7 and 8, after the refund view
	 * arrives, or after any error, so the next loadData submits the return.
	 */
	boolean isRefund = true;

	/**
	 * Stays -1 until getLayoutId parses the card, and onStatusChanged ignores taps while it is -1.
	 */
	int cardStatus = -1;

	@Override
	public String getPageTitle() {
		return "退卡";
	}

	@Override
	public int getLayoutId() {
		if (null == cardItem) {
			cardItem = getIntent().getParcelableExtra("data");
			// Integer.parseInt throws if the status is not numeric.
			cardStatus = Integer.parseInt(cardItem.status);
			if (cardStatus != 8
					&& cardStatus != 7) {
				isRefund = false;
			} else {
				// For refund states the method text is cleared until the refund result fills it,
				// and row 1 becomes the time row.
				contentTexts[0] = "";
				describeTexts[1] = "退卡时间";
				describeColors[1] = "#888888";
			}
		}
		return 2130903073;
	}

	@Override
	public ArrayList<NormalViewOptionBean> getViewOptions() {
		ArrayList<NormalViewOptionBean> options = new ArrayList<NormalViewOptionBean>();
		// Refund states are read-only, so row 4 drops the submit layout and row 0 drops its arrow
		// icon.
		if (cardStatus == 7
				|| cardStatus == 8) {
			layoutTypes[4] = 0;
			rightIcons[0] = 0;
		}
		for (int i = 0; i < describeTexts.length; i++) {
			NormalViewOptionBean option = new NormalViewOptionBean();
			option.describeText = describeTexts[i];
			option.contentTvText = contentTexts[i];
			option.hint = hintTexts[i];
			option.rightIco = rightIcons[i];
			option.describeColor = describeColors[i];
			option.contentEtText=editTexts[i];
			option.customViewLayout = layoutTypes[i];
			option.itemIsVisable = itemVisible[i];
			
			// Row 1 gets a 15-high divider only for cards not being refunded: status 3 gives 15
			// and status 7 gives 1.
			if(i==1){
				if(cardStatus==7
						|| cardStatus==8){
					option.divHeight = 1;
				}else{
					option.divHeight = 15;
				}
			}else{
				option.divHeight = 1;
			}
			
			option.divColor="#f0f0f0";
			options.add(option);
		}
		return options;
	}

	@Override
	public View getCustomView(int type) {
		if(type==1){
			return LayoutInflater.from(ObdeRiaApplication.getAppContext()).inflate(2130903181, null);
		}else{
			return LayoutInflater.from(ObdeRiaApplication.getAppContext()).inflate(2130903187, null);
		}
	}

	@Override
	public void bindViews() {
		super.bindViews();
		submitButton = (TextView) findViewById(R.id.submitButton);
		if (null != submitButton) {
			submitButton.setText("提交");
			submitButton.setOnClickListener(new OilCardAbsentSubmitClickListener(this));
		}
	}

	@Override
	public void onStatusChanged(int status) {
		// Example: status 3 with no backCardView sets loadingBackCard and loads, and onDataResult
		// opens the type page; a later tap opens it directly.
		if (status == 0) {// 退卡方式
			if (cardStatus != 8
					&& cardStatus != 7
					&& cardStatus != -1) {
				if (null == backCardView) {
					loadingBackCard = true;
					loadData();
				} else {
					startIntent(new Intent(this, OilCardAbsentTypeActivity.class));
				}
			}
		}
	}

	public void onEventMainThread(AmountBean option) {
		if (!isFinishingSafe()) {
			// Amount 0 restores on-site and hides rows 1 to 3; amount 1 shows the mail details
			// from backCardView, which is always loaded before the type page opens.
			switch (option.amount) {
			case 0:
				contentTexts[0] = "现场回收";
				contentTexts[1] = "";
				contentTexts[2] = "";
				contentTexts[3] = "";
				itemVisible[1] = false;
				itemVisible[2] = false;
				itemVisible[3] = false;
				backType=1;
				break;
			case 1:
				contentTexts[0] = "邮寄";
				contentTexts[1] = backCardView.address;
				contentTexts[2] = backCardView.name;
				contentTexts[3] = backCardView.mobile;
				itemVisible[1] = true;
				itemVisible[2] = true;
				itemVisible[3] = true;
				backType=2;
				break;
			}
			// Rows 0 to 3 are rebound so the changed texts and visibility appear.
			headerItemView.bindItems(new int[]{0, 1, 2, 3});
		}
	}

	@Override
	public void initView() {
		super.initView();
		// With isRefund still true, this first load sends getRefundCardView.
		if (cardStatus == 8
				|| cardStatus == 7) {
			loadData();
		}
	}

	@Override
	public void onRequestStart() {
		if (loadingBackCard) {
			try {
				requestParams.put("cardId", cardItem.cardId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ApiRequests.getBackCardView(requestParams, this);
		} else {
			if (isRefund) {
				try {
					requestParams.put("cardId", cardItem.cardId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ApiRequests.getRefundCardView(requestParams, this);
			}else{
				try {
					requestParams.put("cardId", cardItem.cardId);
					requestParams.put("backType", backType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ApiRequests.postBackCard(requestParams, this);
			}
		}
	}

	@Override
	public String getSignSalt() {
		if (loadingBackCard) {
			return "getBackCardView";
		} else {
			if (isRefund) {
				return "getRefundCardView";
			}else{
				return "postBackCard";
			}
		}
	}

	@Override
	public void onDataResult(int reqId, Object result) {
		 showContent();
		BaseDataBean base = (BaseDataBean) result;
		// reqID 16645 is the address-details reply and opens the type page; 16647 is the submit
		// reply; 16660 is the refund-details reply.
		if (base.reqID == 16645) {// backCard
			loadingBackCard = false;
			backCardView = (OilBackCardViewBean) result;
			startIntent(new Intent(this, OilCardAbsentTypeActivity.class));
		}
		if (base.reqID == 16647) {
			showSnackbar(base.msg);
			// A SignBean is posted on the default EventBus before the page closes after a delay.
			SignBean bean = new SignBean();
			EventBus.getDefault().post(bean);
			finishDelayed();
		}
		if (base.reqID==16660) {
			isRefund = false;
			refundCardView = (RefundCardViewBean) result;
			if (null != refundCardView) {
				rightIcons[0] = 0;
				rightIcons[1] = 0;
				rightIcons[2] = 0;
				rightIcons[3] = 0;
				rightIcons[4] = 0;
				// A backType of 1 shows on-site and 2 shows mail; any other value leaves row 0
				// empty.
				switch (Integer.parseInt(refundCardView.backType)) {
				case 1:
					contentTexts[0] = "现场回收";
					break;

				case 2:
					contentTexts[0] = "邮寄";
					break;

				default:
					break;
				}
				contentTexts[1] = refundCardView.backDate;
				itemVisible[1] = true;
				itemVisible[4] = false;
				// Only rows 0, 1 and 4 are rebound, with row 4 now hidden.
				headerItemView.bindItems(new int[]{0, 1, 4});
			}
		}
	}

	@Override
	public void onDataError(int reqId, String error) {
		// Clearing both flags means the next loadData sends postBackCard.
		loadingBackCard=false;
		isRefund=false;
		showContent();
		showSnackbar(error);
	}

}
