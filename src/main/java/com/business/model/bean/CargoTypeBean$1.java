package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by CargoTypeBean.translate(JSONObject), which passes its getType().
 */
class CargoTypeBean$1 extends TypeToken<CargoTypeBean> {

	CargoTypeBean$1(CargoTypeBean bean) {
		super();
		this.bean = bean;
	}

	final CargoTypeBean bean;
}
