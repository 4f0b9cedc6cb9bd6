package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A cargo type name. Only the JSON object form builds a bean.
 */
public class CargoTypeBean extends BaseDataBean {
	/**
	 * 类型名
	 */
	public String name="";
	
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// Returns a new bean, leaving this instance unchanged.
		CargoTypeBean dateBean = new Gson().fromJson(val.toString(), new CargoTypeBean$1(this).getType());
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
}
