package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by BalanceListBean.translate(JSONObject), which passes its getType().
 */
class BalanceListBean$1 extends a_2<BalanceListBean> {

	BalanceListBean$1(BalanceListBean bean) {
		super();
		this.bean = bean;
	}

	final BalanceListBean bean;
}
