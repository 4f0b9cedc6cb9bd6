/*
 * Parses a truck and cargo position record. Gson fills the truck, driver and cargo fields. Each
 * contactList element then becomes a ShipperCargoPositionItemBean, one per location, with address,
 * contact and coordinates. The items go into the receiver's listData under their indexes, and the
 * returned bean shares that SparseArray.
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

public class ShipperCargoPositionBean extends BaseListDataBean {

	public String truckId = ""; // 车子id
	public String truckNo = ""; // 车牌号
	public String truckType = ""; // 车子类型
	public String name = ""; // 司机名字
	public String mobile = ""; // 电话
	public String face = "";
	public String star = "";
	public String cargoNum = ""; // 货物数
	public String cargoStatus = "";  //0代表未接单，1代表已接单 ,10签收 
	public String indate = "";
	public String deliverDate = "";
	public String sysMileage = "";
	public String sysAmount = "";
	public String cargoType = "";
	public String other = "";
	public String demo = "";
	

	public ShipperCargoPositionBean() {

	}

	@Override
	public Object translate(String json) {
		return null;
	}

	@Override
	public Object translate(JSONObject json) {
		Type type = new TypeToken<ShipperCargoPositionBean>() {
		}.getType();
		// 解析基本信息
		ShipperCargoPositionBean obj = new Gson().fromJson(json.toString(), type);
		try {
			// If contactList is absent, the JSONException is printed and the bean is returned with
			// its scalar fields but no list from this step.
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

		Gson gson = new Gson();
		JSONObject jsonObj = null;
		for (int i = 0; i < count; i++) {
			try {
				jsonObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Type type = new TypeToken<ShipperCargoPositionItemBean>() {
			}.getType();
			// Location entries keep array order as keys, so two stops are stored under 0 and 1.
			ShipperCargoPositionItemBean obj = gson.fromJson(jsonObj.toString(),
					type);
			// The result is discarded: the item's translate returns a new object, so obj stays as
			// built above.
			obj.translate(jsonObj);
			listData.put(i, obj);
		}
		return listData;
	};

}
