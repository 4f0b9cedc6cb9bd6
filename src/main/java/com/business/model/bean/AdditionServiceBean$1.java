package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by AdditionServiceBean.translate(JSONObject), which passes its getType().
 */
class AdditionServiceBean$1 extends a_2<AdditionServiceBean> {
	final AdditionServiceBean bean;

	AdditionServiceBean$1(AdditionServiceBean bean) {
		super();
		this.bean = bean;
	}
}
