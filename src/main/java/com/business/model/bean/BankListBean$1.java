package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;

/**
 * Its BaseDataBean type is used only when bankList is absent.
 */
class BankListBean$1 extends a_2<BaseDataBean> {

	BankListBean$1(BankListBean bean) {
		super();
		this.bean = bean;
	}

	final BankListBean bean;
}
