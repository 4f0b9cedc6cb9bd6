package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by BalanceListItemBean.translate(JSONObject), which passes its getType().
 */
class BalanceListItemBean$1 extends TypeToken<BalanceListItemBean> {

	BalanceListItemBean$1(BalanceListItemBean bean) {
		super();
		this.bean = bean;
	}

	final BalanceListItemBean bean;
}
