package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the per-entry type for BalanceListBean.translate(JSONArray).
 */
class BalanceListBean$2 extends TypeToken<BalanceListItemBean> {

	BalanceListBean$2(BalanceListBean bean) {
		super();
		this.bean = bean;
	}

	final BalanceListBean bean;
}
