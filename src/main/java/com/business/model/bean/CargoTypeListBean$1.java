package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;

/**
 * Its BaseDataBean type is used only when the listName array is absent.
 */
class CargoTypeListBean$1 extends a_2<BaseDataBean> {

	CargoTypeListBean$1(CargoTypeListBean bean) {
		super();
		this.bean = bean;
	}

	final CargoTypeListBean bean;
}
