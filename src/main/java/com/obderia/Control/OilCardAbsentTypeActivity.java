/*
 * Lists the two return methods; tapping a row posts an AmountBean carrying its index on the
 * default EventBus and closes the page. OilCardAbsentCardActivity reads index 0 as on-site and 1
 * as mail.
 */
package com.obderia.Control;

import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Common.event.AmountBean;
import com.obderia.Control.Base.BaseOilCardActivity;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 退卡方式
 * 
 * 
 */
public class OilCardAbsentTypeActivity extends BaseOilCardActivity {
	
	String[] typeNames = {"现场回收","邮寄"};
	
	@Override
	public int getLayoutId() {
		return 2130903074;
	}

	@Override
	public String getPageTitle() {
		return "退卡方式";
	}

	@Override
	public ArrayList<NormalViewOptionBean> getViewOptions() {
		ArrayList<NormalViewOptionBean> options = new ArrayList<NormalViewOptionBean>();
		for (int i = 0; i < typeNames.length; i++) {
			NormalViewOptionBean option = new NormalViewOptionBean();
			option.describeText = typeNames[i];
			option.divHeight = 1;
			option.divColor="#f0f0f0";
			options.add(option);
		}
		return options;
	}

	@Override
	public void onStatusChanged(int index) {
		// The index follows typeNames order and must match the receiver's switch cases.
		AmountBean option = new AmountBean(index);
		EventBus.getDefault().post(option);
		finish();
	}
}
