package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Supplies the per-entry type for CargoTypeListBean.translate(JSONArray).
 */
class CargoTypeListBean$2 extends a_2<CargoTypeBean> {

	CargoTypeListBean$2(CargoTypeListBean bean) {
		super();
		this.bean = bean;
	}

	final CargoTypeListBean bean;
}
