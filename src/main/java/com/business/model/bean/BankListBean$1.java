package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Its CommonModelBean type is used only when bankList is absent.
 */
class BankListBean$1 extends TypeToken<CommonModelBean> {

	BankListBean$1(BankListBean bean) {
		super();
		this.bean = bean;
	}

	final BankListBean bean;
}
