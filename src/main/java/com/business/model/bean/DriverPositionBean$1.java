package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;

/**
 * Its BaseDataBean type is used only when truckList is absent.
 */
class DriverPositionBean$1 extends a_2<BaseDataBean> {

	DriverPositionBean$1(DriverPositionBean bean) {
		super();
		this.bean = bean;
	}

	final DriverPositionBean bean;
}
