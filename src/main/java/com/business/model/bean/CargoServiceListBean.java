package com.business.model.bean;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps CargoTypeListBean's object handling, including the listName lookup, but builds each entry
 * as a CargoServiceBean.
 */
public class CargoServiceListBean extends CargoTypeListBean {

	@Override
	public Object translate(JSONArray val) {
		JSONObject jsonObject = null;
		int length = val.length();
		Gson gson = new Gson();
		CargoServiceBean dateBean = null;
		for (int i = 0; i < length; i++) {
			try {
				jsonObject = val.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			dateBean = gson.fromJson(jsonObject.toString(), new CargoServiceListBean$1(this).getType());
			listData.put(i, dateBean);
		}

		return listData;
	}
}
