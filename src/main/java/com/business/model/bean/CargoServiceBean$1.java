package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by CargoServiceBean.translate(JSONObject), which passes its getType().
 */
class CargoServiceBean$1 extends TypeToken<CargoServiceBean> {

	CargoServiceBean$1(CargoServiceBean bean) {
		super();
		this.bean = bean;
	}

	final CargoServiceBean bean;
}
