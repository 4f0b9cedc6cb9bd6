/*
 * One coupon, with amount, validity window, usage status, order count and name.
 * translate(JSONObject) returns a new Gson-built instance and leaves the receiver untouched. The
 * String and JSONArray forms return null.
 */
package com.business.model.bean.shipper;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class ShipperCouponListitemBean extends BaseDataBean {


	public String money = ""; // 优惠券金额
	public String endDate = ""; // 有效日期
	public String fromDate = ""; // 有效日期
	public String status = ""; // 使用状态，0未使用，1已使用, 99 过期
	public String cargoTotal = ""; // 订单数量
	public String name = ""; // 名称

	public ShipperCouponListitemBean() {

	}

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		// Gson maps matching JSON keys onto the fields above by name.
		Type type = new TypeToken<ShipperCouponListitemBean>() {
		}.getType();
		// 解析基本信息
		ShipperCouponListitemBean obj = new Gson().fromJson(json.toString(), type);
		return obj;
	};

	@Override
	public Object translate(JSONArray jsonArray) {
		return null;
	}

}
