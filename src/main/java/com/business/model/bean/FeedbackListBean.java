/*
 * Parses a feedback list. It inherits CargoTypeListBean's object step and overrides the array
 * step, so each element becomes a FeedbackListItemBean stored in listData.
 */
package com.business.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

			// Items are keyed by index, so an array of two entries fills keys 0 and 1 of this
			// instance's listData.
			dateBean = gson.fromJson(jsonObject.toString(), new FeedbackListItemBeanType(this).getType());
			listData.put(i, dateBean);
		}

		return listData;
	}

	private static class FeedbackListItemBeanType extends TypeToken<FeedbackListItemBean> {

		FeedbackListItemBeanType(FeedbackListBean bean) {
			super();
			this.bean = bean;
		}

		final FeedbackListBean bean;
	}
}
