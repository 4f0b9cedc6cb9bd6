package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Used only by BalanceListBean.translate(JSONObject), which passes its getType().
 */
class BalanceListBean$1 extends TypeToken<BalanceListBean> {

	BalanceListBean$1(BalanceListBean bean) {
		super();
		this.bean = bean;
	}

	final BalanceListBean bean;
}
