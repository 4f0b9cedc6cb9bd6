package com.business.model.bean;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps CargoTypeListBean's object handling and listName lookup, but builds each entry as a
 * FeedbackListItemBean.
 */
public class FeedbackListBean extends CargoTypeListBean {

	@Override
	public Object translate(JSONArray val) {
		JSONObject jsonObject = null;
		int length = val.length();
		Gson gson = new Gson();
		FeedbackListItemBean dateBean = null;
		for (int i = 0; i < length; i++) {
			try {
				jsonObject = val.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Entries are keyed by array index in this instance's listData.
			dateBean = gson.fromJson(jsonObject.toString(), new FeedbackListBean$1(this).getType());
			listData.put(i, dateBean);
		}

		return listData;
	}

}
