package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by CargoServiceBean.translate(JSONObject), which passes its getType().
 */
class CargoServiceBean$1 extends a_2<CargoServiceBean> {

	CargoServiceBean$1(CargoServiceBean bean) {
		super();
		this.bean = bean;
	}

	final CargoServiceBean bean;
}
