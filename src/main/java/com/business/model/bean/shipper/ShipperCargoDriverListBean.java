/*
 * Parses a driver list response. Gson builds the outer bean, then each element of driverList
 * becomes a ShipperDriverListItemBean stored in the receiver's listData under its index. That same
 * SparseArray is then handed to the new bean.
 */
package com.business.model.bean.shipper;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class ShipperCargoDriverListBean extends BaseListDataBean {

	public ShipperCargoDriverListBean() {

	}

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		Type type = new TypeToken<ShipperCargoDriverListBean>() {
		}.getType();
		// 解析基本信息
		ShipperCargoDriverListBean obj = new Gson().fromJson(json.toString(), type);
		try {
			// If driverList is absent, the JSONException is printed and the bean is returned
			// without a list from this step.
			obj.listData = (SparseArray) this.translate(json.getJSONArray("driverList"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	};

	public Object translate(JSONArray jsonArray) {
		int count = jsonArray.length();

		JSONObject jsonObj = null;
		for (int i = 0; i < count; i++) {
			try {
				jsonObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Type type = new TypeToken<ShipperDriverListItemBean>() {
			}.getType();
			ShipperDriverListItemBean obj = new Gson().fromJson(jsonObj.toString(), type);
			// This builds and returns a separate copy that is not kept, so the stored entry is the
			// Gson-built obj.
			obj.translate(jsonObj);
			listData.put(i, obj);
		}
		return listData;
	}
}
