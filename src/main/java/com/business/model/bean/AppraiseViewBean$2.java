package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by AppraiseViewBean.translate(JSONObject), which passes its getType().
 */
class AppraiseViewBean$2 extends TypeToken<AppraiseViewBean> {

	AppraiseViewBean$2(AppraiseViewBean bean) {
		super();
		this.bean = bean;
	}

	final AppraiseViewBean bean;
}
