package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Its CommonModelBean type is used only when the listName array is absent.
 */
class CargoTypeListBean$1 extends TypeToken<CommonModelBean> {

	CargoTypeListBean$1(CargoTypeListBean bean) {
		super();
		this.bean = bean;
	}

	final CargoTypeListBean bean;
}
