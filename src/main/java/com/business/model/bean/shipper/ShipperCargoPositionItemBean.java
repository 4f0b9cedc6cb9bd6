/*
 * One located stop of a cargo, with address, contact person, phone, latitude and longitude; type
 * distinguishes a loading point from an unloading point. Only the JSONObject form of translate is
 * implemented, and it builds a new instance through Gson.
 */
package com.business.model.bean.shipper;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class ShipperCargoPositionItemBean extends BaseDataBean {

	public  String address = ""; // 坐标值-地点
	public  String linkman = ""; // 坐标值-联系人
	public  String mobile = ""; // 电话
	public  String lat = ""; // 坐标值-坐标纬度
	public  String lng = ""; // 坐标值-坐标经度
	public String type = ""; // 0发货 1 收货
	
	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		// A new instance is returned, so callers that ignore the result see no change on the
		// receiver.
		Type type = new TypeToken<ShipperCargoPositionItemBean>() {
		}.getType();
		// 解析基本信息
		ShipperCargoPositionItemBean obj = new Gson()
				.fromJson(json.toString(), type);

		return obj;
	};

	@Override
	public Object translate(JSONArray jsonArray) {
		return null;
	}

}
