package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListBean extends BaseListDataBean {

	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// With bankList present, this instance is returned with code "0". If the key is missing or
		// not an array, the whole JSON text is built with BankListBean$1's type and returned
		// instead.
		JSONArray jsonArray = null;
		Object dateBean = this;
		try {
			jsonArray = val.getJSONArray("bankList");
			listData = (SparseArray) translate(jsonArray);
			code = "0";
		} catch (JSONException e) {
			e.printStackTrace();
			dateBean = new Gson().fromJson(val.toString(), new BankListBean$1(this).getType());
		}
		return dateBean;
	}

	@Override
	public Object translate(JSONArray val) {
		JSONObject jsonObject = null;
		int length = val.length();
		Gson gson = new Gson();
		BankListItemBean dateBean = null;
		for (int i = 0; i < length; i++) {
			try {
				jsonObject = val.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Entries go into this instance's listData, keyed by array position. An empty array
			// adds nothing.
			dateBean = gson.fromJson(jsonObject.toString(), new BankListBean$2(this).getType());
			listData.put(i, dateBean);
		}

		return listData;
	}

	@Override
	public Object translate(String val) {
		return null;
	}
}
