/*
 * Turns one cargo detail JSON object into a CargoViewBean. Gson fills the scalar fields first. The
 * contactList array then becomes CargoViewItemBean entries in listData, and the serviceList array
 * becomes AdditionServiceBean entries in additionList. Both arrays are written into the lists of
 * the instance on which translate is called, and those same SparseArray objects are then assigned
 * to the new bean, so the receiver and the result share them. If a key is missing or is not an
 * array, the JSONException is printed and that list is skipped.
 */
package com.business.model.bean.shipper;

import android.util.SparseArray;

import com.business.model.bean.AdditionServiceBean;
import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class CargoViewBean extends BaseListDataBean {

	public String cargoId = ""; // 货物id
	public String cargoCode = ""; // 货物编号
	public String cargoNo = ""; // 货物码
	public String deliverDate = ""; // 装货时间
	public String indate = ""; // 运单日期
	public String status = ""; // 0代表未接单，1代表已接单 ,10代表已完成 ,99 代表已取消
	public String sysMileage = ""; // 系统公里数
	public String sysAmount = ""; // 系统运费
	public String truckType = ""; // 车型要求
	public String cargoType = ""; // 货物类型
	public String other = ""; // 其他要求
	public String demo = ""; // 备注
	public String payer = ""; // 付款方 0 无需付款 1 司机 2 货主
	public String fromAddress = ""; // 始发地地址
	public String endAddress = ""; // 目的地地址
	public String driverName = ""; // 司机名字
	public String driverMobile = ""; // 司机手机
	public String truckNo = ""; // 车牌号
	public String cargoDate = "";
	public String cargoLat = "";
	public String cargoLng = "";
	public String shipperName = "";
	public String shipperMobile = "";
	public String shipperStatus = "";
	public String shipperFace = "";
	public String sendType = ""; // 10我是车老板，20物流公司调度
	public String payStatus = "";
	public String shipperStar = "";
	public String distance = "";

	/**
	 * Service entries keyed by their position in serviceList, filled by addition on the receiver.
	 */
	public SparseArray<Object> additionList = new SparseArray<Object>();

	public CargoViewBean() {

	}

	@Override
	public Object translate(String json) {
		// The String form is not implemented and returns null; callers use the JSONObject form.
		return null;
	}

	public Object translate(JSONObject json) {
		Type type = new TypeToken<CargoViewBean>() {
		}.getType();
		// 解析基本信息
		CargoViewBean obj = new Gson().fromJson(json.toString(), type);
		try {
			// The cast is needed because translate(JSONArray) returns Object; the value is the
			// receiver's own listData, now shared with obj.
			obj.listData = (SparseArray) this.translate(json.getJSONArray("contactList"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			// Same pattern as the contact list: addition fills the receiver's additionList, and
			// obj is pointed at that same SparseArray.
			obj.additionList = (SparseArray) this.addition((json.getJSONArray("serviceList")));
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
			Type type = new TypeToken<CargoViewItemBean>() {
			}.getType();
			// Each contact becomes a CargoViewItemBean keyed by its position, so the third element
			// goes under key 2. No per-item translate is called, and the entry is exactly what
			// Gson built.
			CargoViewItemBean obj = gson.fromJson(jsonObj.toString(), type);
			listData.put(i, obj);
		}
		return listData;
	}

	private Object addition(JSONArray jsonArray) {
		int count = jsonArray.length();
		Gson gson = new Gson();
		JSONObject jsonObj = null;
		for (int i = 0; i < count; i++) {
			try {
				jsonObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Type type = new TypeToken<AdditionServiceBean>() {
			}.getType();
			AdditionServiceBean obj = gson.fromJson(jsonObj.toString(), type);
			// Keys follow array order, for example 0, 1, 2 for three services, matching the
			// contact list's keying.
			additionList.put(i, obj);
		}
		return additionList;
	}

}
