package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the per-entry type for DriverPositionBean.translate(JSONArray).
 */
class DriverPositionBean$2 extends TypeToken<DriverPositionItemBean> {

	DriverPositionBean$2(DriverPositionBean bean) {
		super();
		this.bean = bean;
	}

	final DriverPositionBean bean;
}
