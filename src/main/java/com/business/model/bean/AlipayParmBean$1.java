package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by AlipayParmBean.translate(JSONObject), which passes its getType().
 */
class AlipayParmBean$1 extends a_2<AlipayParmBean> {
	final AlipayParmBean bean;

	AlipayParmBean$1(AlipayParmBean bean) {
		super();
		this.bean = bean;
	}
}
