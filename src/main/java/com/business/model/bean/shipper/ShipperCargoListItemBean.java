/*
 * One cargo row of the shipper's list, which also holds a list of its contact entries.
 * translate(JSONObject) lets Gson build a copy carrying the scalar fields. It then parses
 * contactList through translate(JSONArray) into the receiver's listData and points the copy at
 * that same SparseArray. ShipperCargoListBean relies on this side effect on the receiver.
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

public class ShipperCargoListItemBean extends BaseListDataBean {

	public String cargoId = ""; // 货物id
	public String cargoCode = ""; // 货物编号
	public String deliverDate = ""; // 装货时间
	public String indate = ""; // 运单日期
	public String status = ""; // 0代表未接单，1代表已接单 ,10代表已完成 ,99 代表已取消
	public String sysMileage = ""; // 系统公里数
	public String sysAmount = ""; // 系统运费
	public String truckType = ""; // 车型要求
	public String cargoType = ""; // 货物类型
	public String payStatus = ""; // 10已收款，20未收款
	public String driverMobile = ""; // 司机手机
	public String billno = ""; // 运单码

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		Type type = new TypeToken<ShipperCargoListItemBean>() {
		}.getType();
		// 解析基本信息
		ShipperCargoListItemBean obj = new Gson().fromJson(json.toString(),
				type);
		try {
			// Without contactList, the exception is printed and the copy keeps only what Gson set.
			obj.listData = (SparseArray) this
					.translate(json.getJSONArray("contactList"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return obj;
	};

	@Override
	public Object translate(JSONArray jsonArray) {
		int count = jsonArray.length();

		JSONObject jsonObj = null;
		for (int i = 0; i < count; i++) {
			try {
				jsonObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Type type = new TypeToken<ShipperCargoContactListBean>() {
			}.getType();
			// Contacts are keyed by their position in contactList, so the first goes under 0.
			ShipperCargoContactListBean obj = new Gson().fromJson(jsonObj.toString(),
					type);
			// The result is discarded: the contact's translate returns a new object and leaves obj
			// exactly as parsed above.
			obj.translate(jsonObj);
			listData.put(i, obj);
		}
		return listData;
	}
}
