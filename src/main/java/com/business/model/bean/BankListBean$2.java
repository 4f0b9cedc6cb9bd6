package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the per-entry type for BankListBean.translate(JSONArray).
 */
class BankListBean$2 extends TypeToken<BankListItemBean> {

	BankListBean$2(BankListBean bean) {
		super();
		this.bean = bean;
	}

	final BankListBean bean;
}
