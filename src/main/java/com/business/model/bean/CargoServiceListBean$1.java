package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the per-entry type for CargoServiceListBean.translate(JSONArray).
 */
class CargoServiceListBean$1 extends TypeToken<CargoServiceBean> {

	CargoServiceListBean$1(CargoServiceListBean bean) {
		super();
		this.bean = bean;
	}

	final CargoServiceListBean bean;
}
