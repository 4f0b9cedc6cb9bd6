package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Its type argument is AppraiseBean, not the outer class. Used by translate(String).
 */
class AppraiseViewBean$1 extends a_2<AppraiseBean> {

	AppraiseViewBean$1(AppraiseViewBean bean) {
		super();
		this.bean = bean;
	}

	final AppraiseViewBean bean;
}
