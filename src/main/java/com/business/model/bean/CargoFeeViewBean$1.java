package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by CargoFeeViewBean.translate(JSONObject), which passes its getType().
 */
class CargoFeeViewBean$1 extends a_2<CargoFeeViewBean> {

	CargoFeeViewBean$1(CargoFeeViewBean bean) {
		super();
		this.bean = bean;
	}

	final CargoFeeViewBean bean;
}
