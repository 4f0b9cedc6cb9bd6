package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Supplies the per-entry type for BankListBean.translate(JSONArray).
 */
class BankListBean$2 extends a_2<BankListItemBean> {

	BankListBean$2(BankListBean bean) {
		super();
		this.bean = bean;
	}

	final BankListBean bean;
}
