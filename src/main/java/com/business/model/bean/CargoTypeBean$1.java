package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by CargoTypeBean.translate(JSONObject), which passes its getType().
 */
class CargoTypeBean$1 extends a_2<CargoTypeBean> {

	CargoTypeBean$1(CargoTypeBean bean) {
		super();
		this.bean = bean;
	}

	final CargoTypeBean bean;
}
