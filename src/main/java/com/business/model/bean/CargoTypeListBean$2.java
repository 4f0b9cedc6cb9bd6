package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the per-entry type for CargoTypeListBean.translate(JSONArray).
 */
class CargoTypeListBean$2 extends TypeToken<CargoTypeBean> {

	CargoTypeListBean$2(CargoTypeListBean bean) {
		super();
		this.bean = bean;
	}

	final CargoTypeListBean bean;
}
