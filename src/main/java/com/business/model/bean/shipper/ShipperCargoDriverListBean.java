package com.business.model.bean.shipper;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.a.c.a_2;
import com.google.a.j;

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

	/**
	 * Takes the bean from `a`, then fills the list from "driverList". If that key is missing or
	 * not an array, the list step is skipped and obj is still returned.
	 */
	@Override
	public Object translate(JSONObject json) {
		Type type = new a_2<ShipperCargoDriverListBean>() {
		}.getType();
		// 解析基本信息
		ShipperCargoDriverListBean obj = new j().a(json.toString(), type);
		try {
			obj.listData = (SparseArray) this.translate(json.getJSONArray("driverList"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	};

	/**
	 * Entries are ShipperDriverListItemBean objects keyed by array position. They are stored in
	 * this instance's listData, which is what gets returned.
	 */
	public Object translate(JSONArray jsonArray) {
		int count = jsonArray.length();

		JSONObject jsonObj = null;
		for (int i = 0; i < count; i++) {
			try {
				jsonObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Type type = new a_2<ShipperDriverListItemBean>() {
			}.getType();
			ShipperDriverListItemBean obj = new j().a(jsonObj.toString(), type);
			obj.translate(jsonObj);
			listData.put(i, obj);
		}
		return listData;
	}
}
