package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Its CommonModelBean type is used only when truckList is absent.
 */
class DriverPositionBean$1 extends TypeToken<CommonModelBean> {

	DriverPositionBean$1(DriverPositionBean bean) {
		super();
		this.bean = bean;
	}

	final DriverPositionBean bean;
}
