package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Supplies the per-entry type for BalanceListBean.translate(JSONArray).
 */
class BalanceListBean$2 extends a_2<BalanceListItemBean> {

	BalanceListBean$2(BalanceListBean bean) {
		super();
		this.bean = bean;
	}

	final BalanceListBean bean;
}
