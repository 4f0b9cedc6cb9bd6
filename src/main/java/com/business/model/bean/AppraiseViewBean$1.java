package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Its type argument is AppraiseBean, not the outer class. Used by translate(String).
 */
class AppraiseViewBean$1 extends TypeToken<AppraiseBean> {

	AppraiseViewBean$1(AppraiseViewBean bean) {
		super();
		this.bean = bean;
	}

	final AppraiseViewBean bean;
}
