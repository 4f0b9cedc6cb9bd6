package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Used only by BalanceListItemBean.translate(JSONObject), which passes its getType().
 */
class BalanceListItemBean$1 extends a_2<BalanceListItemBean> {

	BalanceListItemBean$1(BalanceListItemBean bean) {
		super();
		this.bean = bean;
	}

	final BalanceListItemBean bean;
}
