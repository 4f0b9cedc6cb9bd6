package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by CargoFeeViewBean.translate(JSONObject), which passes its getType().
 */
class CargoFeeViewBean$1 extends TypeToken<CargoFeeViewBean> {

	CargoFeeViewBean$1(CargoFeeViewBean bean) {
		super();
		this.bean = bean;
	}

	final CargoFeeViewBean bean;
}
