package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Supplies the per-entry type for CargoServiceListBean.translate(JSONArray).
 */
class CargoServiceListBean$1 extends a_2<CargoServiceBean> {

	CargoServiceListBean$1(CargoServiceListBean bean) {
		super();
		this.bean = bean;
	}

	final CargoServiceListBean bean;
}
