/*
 * Parses a shipper's coupon list. Gson builds the outer bean, then each couponList element becomes
 * a ShipperCouponListitemBean stored under its index in the receiver's listData. The returned bean
 * then shares that SparseArray.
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

public class ShipperCouponListBean extends BaseListDataBean {

	public ShipperCouponListBean() {

	}

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		Type type = new TypeToken<ShipperCouponListBean>() {
		}.getType();
		// 解析基本信息
		ShipperCouponListBean obj = new Gson().fromJson(json.toString(), type);
		try {
			// If couponList is missing, the exception is printed and the outer bean is returned
			// without a list from this step.
			obj.listData = (SparseArray) this
					.translate(json.getJSONArray("couponList"));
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
			Type type = new TypeToken<ShipperCouponListitemBean>() {
			}.getType();
			ShipperCouponListitemBean obj = gson.fromJson(jsonObj.toString(),
					type);
			// This builds and returns a separate copy that is not stored, so obj itself is what
			// goes into the list.
			obj.translate(jsonObj);
			listData.put(i, obj);
		}
		return listData;
	}

}
