/*
 * The position record for one truck: id, plate, type, longitude, latitude and date.
 * DriverPositionBean fills these with Gson directly. All three translate forms here return null,
 * so calling them on this class yields no bean.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverPositionItemBean extends BaseDataBean {

	/**
	 * 车id
	 */
	public String truckId ="";
	/**
	 * 车牌
	 */
	public String truckNo = "";
	/**
	 * 车型
	 */
	public String truckType = "";
	
	public String lng = "";
	public String lat = "";
	public String date = "";

	@Override
	public Object translate(JSONObject val) {
		return null;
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
