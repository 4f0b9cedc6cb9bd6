/*
 * Parses a list of cargo services. It reuses CargoTypeListBean's object handling: the listName
 * lookup, setting code "0", and falling back to CommonModelBean when the array is absent. It
 * replaces only the array step, so each element becomes a CargoServiceBean.
 */
package com.business.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CargoServiceListBean extends CargoTypeListBean {

	@Override
	public Object translate(JSONArray val) {
		JSONObject jsonObject = null;
		int length = val.length();
		Gson gson = new Gson();
		CargoServiceBean dateBean = null;
		// Items are put into listData under their array index, so an element replaces any entry
		// already stored at the same index.
		for (int i = 0; i < length; i++) {
			try {
				jsonObject = val.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			dateBean = gson.fromJson(jsonObject.toString(), new CargoServiceBeanType(this).getType());
			listData.put(i, dateBean);
		}

		return listData;
	}

	private static class CargoServiceBeanType extends TypeToken<CargoServiceBean> {

		CargoServiceBeanType(CargoServiceListBean bean) {
			super();
			this.bean = bean;
		}

		final CargoServiceListBean bean;
	}
}
