package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by CommonModelBean.translate(JSONObject), which passes its getType().
 */
class CommonModelBean$1 extends TypeToken<CommonModelBean> {

	CommonModelBean$1(CommonModelBean bean) {
		super();
		this.bean = bean;
	}

	final CommonModelBean bean;
}
