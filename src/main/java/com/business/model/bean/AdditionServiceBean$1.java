package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by AdditionServiceBean.translate(JSONObject), which passes its getType().
 */
class AdditionServiceBean$1 extends TypeToken<AdditionServiceBean> {
	final AdditionServiceBean bean;

	AdditionServiceBean$1(AdditionServiceBean bean) {
		super();
		this.bean = bean;
	}
}
