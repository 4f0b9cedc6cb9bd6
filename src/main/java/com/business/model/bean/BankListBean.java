package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListBean extends BaseListDataBean {

	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// With bankList present, this instance is returned with code "0". If the key is missing or
		// not an array, the whole JSON text is built with CommonModelBeanType's type and returned
		// instead.
		JSONArray jsonArray = null;
		Object dateBean = this;
		try {
			jsonArray = val.getJSONArray("bankList");
			listData = (SparseArray) translate(jsonArray);
			code = "0";
		} catch (JSONException e) {
			e.printStackTrace();
			dateBean = new Gson().fromJson(val.toString(), new CommonModelBeanType(this).getType());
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
			dateBean = gson.fromJson(jsonObject.toString(), new BankListItemBeanType(this).getType());
			listData.put(i, dateBean);
		}

		return listData;
	}

	@Override
	public Object translate(String val) {
		return null;
	}

	/**
	 * Its CommonModelBean type is used only when bankList is absent.
	 */
	private static class CommonModelBeanType extends TypeToken<CommonModelBean> {

		CommonModelBeanType(BankListBean bean) {
			super();
			this.bean = bean;
		}

		final BankListBean bean;
	}

	/**
	 * Supplies the per-entry type for BankListBean.translate(JSONArray).
	 */
	private static class BankListItemBeanType extends TypeToken<BankListItemBean> {

		BankListItemBeanType(BankListBean bean) {
			super();
			this.bean = bean;
		}

		final BankListBean bean;
	}
}
