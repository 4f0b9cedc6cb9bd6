package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by CommonModelBean.translate(JSONObject), which passes its getType().
 */
class CommonModelBean$1 extends a_2<CommonModelBean> {

	CommonModelBean$1(CommonModelBean bean) {
		super();
		this.bean = bean;
	}

	final CommonModelBean bean;
}
