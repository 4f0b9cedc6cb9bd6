/*
 * One driver and truck in the shipper's driver list, with plate, truck type, phone, name,
 * coordinates, face and star values, and cargo count. translate(JSONObject) returns a new
 * Gson-built instance without changing the receiver; the other two forms return null.
 */
package com.business.model.bean.shipper;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class ShipperDriverListItemBean extends BaseDataBean {

	public String truckId = ""; // 车子id
	public String truckNo = ""; // 车牌号
	public String truckType = ""; // 车子类型
	public String mobile = ""; // 电话
	public String name = "";
	public String lat = "";
	public String lng = "";
	public String face = "";
	public String star = "";
	public String cargoNum = ""; // 货物数

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		Type type = new TypeToken<ShipperDriverListItemBean>() {
		}.getType();
		// A fresh object is returned on every call, so callers must keep the result to see the
		// parsed values.
		return new Gson().fromJson(json.toString(), type);
	}

	@Override
	public Object translate(JSONArray jsonArray) {
		return null;
	}
}
