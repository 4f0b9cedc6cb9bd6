/*
 * Parses a driver list response. Gson builds the outer bean, then each driverList element becomes
 * a ShipperDriverListItemBean under its index in the receiver's listData. The returned bean shares
 * that SparseArray.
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

public class ShipperDriverListBean extends BaseListDataBean {

	public ShipperDriverListBean() {

	}

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		Type type = new TypeToken<ShipperDriverListBean>() {
		}.getType();
		// 解析基本信息
		ShipperDriverListBean obj = new Gson().fromJson(json.toString(), type);
		try {
			obj.listData = (SparseArray) this.translate(json.getJSONArray("driverList"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	};

	public Object translate(JSONArray jsonArray) {
		int count = jsonArray.length();

		Gson gson = new Gson();
		JSONObject jsonObj = null;
		for (int i = 0; i < count; i++) {
			try {
				jsonObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Type type = new TypeToken<ShipperDriverListItemBean>() {
			}.getType();
			// Items come from Gson alone, with no per-item translate. This gives the same entries
			// as ShipperCargoDriverListBean, whose extra call result is dropped.
			ShipperDriverListItemBean obj = gson.fromJson(jsonObj.toString(), type);
			listData.put(i, obj);
		}
		return listData;
	}
}
