package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Supplies the per-entry type for DriverPositionBean.translate(JSONArray).
 */
class DriverPositionBean$2 extends a_2<DriverPositionItemBean> {

	DriverPositionBean$2(DriverPositionBean bean) {
		super();
		this.bean = bean;
	}

	final DriverPositionBean bean;
}
