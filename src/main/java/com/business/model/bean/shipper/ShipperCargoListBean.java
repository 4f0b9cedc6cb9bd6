/*
 * Parses a cargo list response. Gson builds the outer bean, then each cargoList element becomes a
 * ShipperCargoListItemBean under its index in the receiver's listData. The returned bean then
 * shares that SparseArray.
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

public class ShipperCargoListBean extends BaseListDataBean {

	public ShipperCargoListBean() {
	}

	@Override
	public Object translate(String json) {
		return null;
	}

	public Object translate(JSONObject json) {
		Type type = new TypeToken<ShipperCargoListBean>() {
		}.getType();
		// 解析基本信息
		ShipperCargoListBean obj = new Gson().fromJson(json.toString(), type);
		try {
			// If cargoList is missing, the exception is printed and the outer bean is still
			// returned.
			obj.listData = (SparseArray) this
					.translate(json.getJSONArray("cargoList"));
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
			Type type = new TypeToken<ShipperCargoListItemBean>() {
			}.getType();
			ShipperCargoListItemBean obj = gson.fromJson(jsonObj.toString(),
					type);
			// The result is dropped, but the call is still needed: it fills the item's own
			// listData from that item's contactList as a side effect.
			obj.translate(jsonObj);
			listData.put(i, obj);
		}

		return listData;
	};
}
