package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by AlipayParmBean.translate(JSONObject), which passes its getType().
 */
class AlipayParmBean$1 extends TypeToken<AlipayParmBean> {
	final AlipayParmBean bean;

	AlipayParmBean$1(AlipayParmBean bean) {
		super();
		this.bean = bean;
	}
}
