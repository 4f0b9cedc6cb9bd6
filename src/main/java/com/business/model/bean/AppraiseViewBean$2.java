package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by AppraiseViewBean.translate(JSONObject), which passes its getType().
 */
class AppraiseViewBean$2 extends a_2<AppraiseViewBean> {

	AppraiseViewBean$2(AppraiseViewBean bean) {
		super();
		this.bean = bean;
	}

	final AppraiseViewBean bean;
}
