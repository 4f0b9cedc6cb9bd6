/*
 * Collects a driver's oil card application in a seven-row form built from parallel arrays and
 * sends it with applyCard. bindViews starts an address-loading task that fills provinces, and
 * tapping row 3 opens the province picker once that list has entries. Edited row texts arrive
 * through onStatusChangedWithMessage into editTexts; province, city and district start empty and
 * are sent with them. On success a HistoryBean is posted and the page closes after a delay; on
 * failure the submit button is enabled again.
 */
package com.obderia.Control;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Bean.PresonInfoBean;
import com.obderia.Bean.Province;
import com.obderia.Common.event.HistoryBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.obderia.Model.validation.RuleType;
import com.business.model.bean.CommonModelBean;

import java.util.ArrayList;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

public class OilCardApplyActivity extends BaseOilCardActivity{
	
	TextView submitButton;
	
	ArrayList<Province> provinces;
	
	PresonInfoBean personInfo;
	
	/**
	 * Rows by index: name, truck number, mobile, address picker, detailed address, referrer
	 * mobile, and row 6 with custom layout 1; getViewOptions reads the first seven entries of each
	 * array.
	 */
	String[] contentTexts = {"", "", "", " ", "", "", ""};
	
	String[] describeTexts = {"", "", "", "选择收货地址", "", "", ""};
	
	String[] describeColors = {"", "", "", "#888888", "", "", ""};
	
	String[] hintTexts = {"司机姓名", "车牌号", "手机号码", "", "详细地址","推荐人手机", ""};
	
	int[] rightIcons = {0, 0, 0, 2130837647, 0, 0, 0, 0};
	
	int[] layoutTypes = {0, 0, 0, 0, 0, 0, 1};
	
	/**
	 * Row 2, for example, takes at most 11 digits with numeric input and the Mobile rule.
	 */
	int[] maxLengths = {5, 7, 11, -1 ,-1, 11, -1};
	
	int[] inputTypes={-1, -1, InputType.TYPE_CLASS_NUMBER, -1, -1, InputType.TYPE_CLASS_NUMBER, -1};
	
	String editTexts[]={"", "", "", "", "", "", ""};
	
	String province = "";
	String city = "";
	String district = "";
	
	/**
	 * Name, truck number and detailed address must be non-empty, and the mobile must pass the
	 * Mobile rule; the referrer's mobile and the picker row have no rule.
	 */
	RuleType validationTypes[]={RuleType.Nonempty, RuleType.Nonempty, RuleType.Mobile, 
			RuleType.None, RuleType.Nonempty, RuleType.None, RuleType.None};
	
	@Override
	public String getPageTitle() {
		return "油卡申请";
	}

	@Override
	public int getLayoutId() {
		return 2130903075;
	}

	@Override
	public ArrayList<NormalViewOptionBean> getViewOptions() {
		ArrayList<NormalViewOptionBean> options = new ArrayList<NormalViewOptionBean>();
		for (int i = 0; i < contentTexts.length; i++) {
			NormalViewOptionBean option = new NormalViewOptionBean();
			option.contentTvText = contentTexts[i];
			option.describeText = describeTexts[i];
			option.describeColor = describeColors[i];
			option.hint = hintTexts[i];
			option.rightIco = rightIcons[i];
			option.divHeight = 1;
			option.divColor="#f0f0f0";
			option.customViewLayout = layoutTypes[i];
			option.intputLenght = maxLengths[i];
			option.validationType = validationTypes[i];
			option.inputType=inputTypes[i];
			option.contentEtText=editTexts[i];
			options.add(option);
		}
		return options;
	}

	@Override
	public View getCustomView(int type) {
		return LayoutInflater.from(ObdeRiaApplication.getAppContext()).inflate(2130903187, null);
	}
	
	@Override
	public void bindViews() {
		super.bindViews();
		provinces = new ArrayList<Province>();
		new OilCardAddressLoadTask(this, this).execute(0);
		submitButton = (TextView) findViewById(R.id.submitButton);
		submitButton.setText("申请");
		submitButton.setOnClickListener(new OilCardApplySubmitClickListener(this));
	}
	
	@Override
	public void onStatusChanged(int index) {
		if (index == 3) {//开始选择地址
			// A tap before the address task has filled provinces does nothing.
			if (provinces.size() > 0) {
				showAddressPicker();
			}
		}
	}

	private void showAddressPicker() {
		FragmentDialogManager.getInstance().showProvincePicker(this, provinces, new OilCardAddressPickListener(this));
	}

	@Override
	public void onRequestStart() {
		// Disabled so the form cannot be sent twice; only onDataError enables it again.
		submitButton.setEnabled(false);
		try {
			requestParams.put("name", editTexts[0]);
			requestParams.put("truckNo", editTexts[1]);
			requestParams.put("mobile", editTexts[2]);
			requestParams.put("prov", province);
			requestParams.put("city", city);
			requestParams.put("district", district);
			requestParams.put("address", editTexts[4]);
			requestParams.put("pmobile", editTexts[5]);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiRequests.applyCard(requestParams, this);
	}
	
	@Override
	public String getSignSalt() {
		return "applyCard";
	}

	@Override
	public void onStatusChangedWithMessage(int index, String msg) {
		// The row index goes straight into editTexts, so it must be between 0 and 6.
		editTexts[index] = msg;
	}
	
	@Override
	public void onDataResult(int reqId, Object data) {
		showContent();
		CommonModelBean base = (CommonModelBean) data;
		showSnackbar(base.msg);
		// A HistoryBean is posted on the default EventBus before the delayed finish.
		HistoryBean event = new HistoryBean();
		EventBus.getDefault().post(event);
		finishDelayed();
	}
	
	@Override
	public void onDataError(int reqId, String error) {
		submitButton.setEnabled(true);
		showContent();
		showSnackbar(error);
	}
	
	@Override
	public void initView() {
		super.initView();
		// An optional PresonInfoBean in "data" pre-fills name, truck number and mobile, and only
		// those rows are rebound.
		personInfo = (PresonInfoBean) getIntent().getSerializableExtra("data");
		if (null != personInfo) {
			editTexts[0] = personInfo.name;
			editTexts[1] = personInfo.truckNo;
			editTexts[2] = personInfo.mobile;
			headerItemView.bindItems(new int[]{0, 1, 2});
		}
	}
}
