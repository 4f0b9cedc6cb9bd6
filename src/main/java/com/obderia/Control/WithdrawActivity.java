/*
 * Builds the withdrawal form as list rows from a string array, plus a summary row showing the
 * maximum amount from the intent's "data" extra, and adds a submit button in code that hands off
 * to WithdrawSubmitListener. onClick fetches the bank list on the first use, caches the names in
 * bankNames and shows a picker bound to BankPickListener. Later clicks reuse the cache. onSuccess
 * handles two replies by reqID: 12597, a submitted withdrawal, opens WithdrawOverActivity and
 * finishes; 12611 fills bankNames and shows the picker.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obderia.R;
import com.obderia.Bean.WithdrawListBean;
import com.obderia.Common.event.ChatBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Control.Base.ItemSelectionCallback;
import com.obderia.Control.adapter.BankListAdapter;
import com.obderia.View.Widget.PercentLinearLayout;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.BankListBean;
import com.business.model.bean.BankListItemBean;
import com.business.model.bean.Base.BaseDataBean;
import com.business.network.tools.NetworkTool;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class WithdrawActivity extends IntegralCenterActivity implements View.OnClickListener, ItemSelectionCallback, OnAsyncHttpResponse{
	
	String userName;
	String amount;
	Button submitButton;
	
	@Override
	public void initViews() {
		setTitleText(getResources().getString(R.string.account_withdraw));
		
		// An empty bankNames means the bank list has not been loaded yet, which makes onClick
		// request it.
		bankNames = new ArrayList<String>();
		
		maxAmount = getIntent().getStringExtra("data");
		
		String[] array = getResources().getStringArray(R.array.WithdrawTextArray);
		int len = array.length;
		
		// At array index 3 a summary row is inserted before the input row, so items has one
		// more row than the array. With 5 strings there are 6 rows, with the amount row at 3 and
		// the input at 4.
		for(int index = 0; index < len; index++){
			WithdrawListBean bean = new WithdrawListBean();
			bean.tag = array[index];
			
			// Only array indexes 1 and 2 get icons. Index 3 gets the summary row before it and
			// becomes the amount input.
			switch (index) {
			case 1:
				bean.image = R.drawable.account_withdraw_icon2;
				break;
			case 2:
				bean.image = R.drawable.account_withdraw_icon3;
				break;
			
			case 3:
				// 本次可提现金额
				WithdrawListBean summaryRow = new WithdrawListBean();
				summaryRow.tag = "本次可提现金额" + maxAmount + "元";
				summaryRow.bk = R.color.account_amount_text_bg;
				summaryRow.midText = false;
				items.add(summaryRow);
				
				// The input row shows a unit and a hint for the amount.
				bean.unit = true;
				bean.tip = getResources().getString(R.string.withdraw_input_tip);
				break;
			default:
				break;
			}
			items.add(bean);
		}		
		
		PercentLinearLayout footView = (PercentLinearLayout)findViewById(R.id.footView);
		submitButton = new Button(this);
		
		// setMargins takes pixels, so these margins are not scaled by screen density.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 20, 10, 10);
		submitButton.setLayoutParams(params);
		submitButton.setText(getString(R.string.withdraw_submit));	
		submitButton.setBackgroundResource(R.drawable.button_enabled_bg);
		submitButton.setTextColor(getResources().getColor(R.color.text_white));
		// getDimension already returns pixels, hence the pixel unit, so the size is not scaled
		// twice.
		submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.button_font_size));		
		footView.addView(submitButton);
		
		// The adapter receives this activity as its ItemSelectionCallback, so the row selection
		// handlers below get its events.
		bankAdapter = new BankListAdapter(this, items, this);
		this.listView.setAdapter(bankAdapter);		
		this.setListener(this);
		
		submitButton.setOnClickListener(new WithdrawSubmitListener(this));
	}

	@Override
	public void setListeners() {
		setListView((ListView)findViewById(R.id.fastCostListView));	
	}

	@Override
	public void initEmptyView() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	BankListAdapter bankAdapter;
	String maxAmount;
	ArrayList<String> bankNames;
	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selecting a row moves focus to that row's infoET input.
		EditText editText = (EditText) view.findViewById(R.id.infoET);
		editText.requestFocus();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
		
	}
	
	@Override
	public void onSuccess(int reqID, Object data) {
		// Replies that arrive while the activity is finishing are dropped.
		if (!isFinishingSafe()) {
			showLoading(false);
			
			// 提现提交
			if (((BaseDataBean)data).reqID == 12597) {
				// ChatBean is posted before this screen finishes. WithdrawOverActivity
				// reads the "name" and "amount" extras.
				ChatBean bean = new ChatBean();
	            EventBus.getDefault().post(bean);
				
				Intent intent = new Intent(WithdrawActivity.this, WithdrawOverActivity.class);
				
				intent.putExtra("name", userName);
				intent.putExtra("amount", amount);
				
				startIntent(intent);
				finish();
			}
			
			// 银行列表
			if (((BaseDataBean)data).reqID == 12611) {
				BankListBean bankListBean = (BankListBean)data;
				
				// With null listData no picker is shown and bankNames stays empty, so the next
				// click asks the server again.
				if (bankListBean.listData != null) {
					BankListItemBean item = null;
					
					int size = bankListBean.listData.size();
					
					for(int index = 0; index < size; index++){
						item = (BankListItemBean)bankListBean.listData.valueAt(index);
						
						bankNames.add(item.name);
					}
					
					FragmentDialogManager.getInstance().setActivity(this);
					FragmentDialogManager.getInstance().showListDialog("请选择", bankNames, new BankPickListener(this));
				}
			}
		}
	}

	@Override
	public void onFailure(int reqID, String msg) {
		// handleErrorCode always runs first. For a handled code only the loading indicator is
		// hidden; otherwise the message shows, unless the activity is finishing.
		boolean handled = handleErrorCode(reqID);
		if (!isFinishingSafe() && !handled) {
			showLoading(false);
			
			showMessage(msg, getCurrentFocus());
		}else if(handled){
			showLoading(false);
		}
	}

	@Override
	public void onClick(View clickView) {
		if (NetworkHelper.getInstance().isNetworkAvailable()) {

			if (bankNames.size() == 0) {
				JSONObject jsonObj = new JSONObject();
				
				try {
					// The sign is built from the user id, the token, the function name
					// "getBankList" and the same timestamp that is sent, so the two must match.
					long timestamp = System.currentTimeMillis();
					
					jsonObj.put("timestamp", timestamp);
					jsonObj.put("uid", UserSession.getInstance().getUserId());
					jsonObj.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getBankList", "" + timestamp));			
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// The loading indicator is hidden again in onSuccess or onFailure.
				showLoading(true);
				
				ApiRequests.getBankList(jsonObj, this);	
			} else {			
				FragmentDialogManager.getInstance().setActivity(this);
				FragmentDialogManager.getInstance().showListDialog("请选择", bankNames, new BankPickListener(this));
			}
		} else {
			showNetworkError();
		}
	}
}
