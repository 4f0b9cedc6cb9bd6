/*
 * A single cargo type holding its name. Gson builds a new instance from a JSON object, and the
 * array and string forms return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class CargoTypeBean extends BaseDataBean {
	/**
	 * 类型名
	 */
	public String name="";
	
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// Returns a new bean rather than filling this one.
		CargoTypeBean dateBean = new Gson().fromJson(val.toString(), new CargoTypeBeanType(this).getType());
		return dateBean;
	}

	@Override
	public Object translate(JSONArray val) {
		return null;
	}

	@Override
	public Object translate(String val) {
		return null;
	}

	private static class CargoTypeBeanType extends TypeToken<CargoTypeBean> {

		CargoTypeBeanType(CargoTypeBean bean) {
			super();
			this.bean = bean;
		}

		final CargoTypeBean bean;
	}
}
