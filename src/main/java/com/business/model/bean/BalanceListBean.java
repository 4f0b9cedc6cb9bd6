/*
 * Parses an account balance log: the total from the top-level object, and each entry of the
 * logList array as a BalanceListItemBean. The entries are stored in listData, keyed by position.
 * translate(JSONObject) first builds a new bean with Gson. It then fills that new bean's listData
 * by calling translate(JSONArray) on the new instance.
 */
package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceListBean extends BaseListDataBean {

	/**
	 * 总金额
	 */
	public String total="";
	
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {

		BalanceListBean dateBean = new Gson().fromJson(val.toString(), new BalanceListBeanType(this).getType());
		try {
			// translate is called on dateBean, not on this, so the items land in the bean that is
			// returned. Code is forced to "0" only when logList parses. If the key is missing, the
			// bean keeps whatever code the JSON carried.
			dateBean.listData = (SparseArray) translate(val.getJSONArray("logList"));
			dateBean.code = "0";
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dateBean;
	}

	@Override
	public Object translate(JSONArray val) {
		JSONObject jsonObject = null;
		int length = val.length();
		Gson gson = new Gson();
		BalanceListItemBean dateBean = null;
		// Each item is keyed by its array index, so a logList with three entries fills keys 0, 1
		// and 2.
		for (int i = 0; i < length; i++) {
			try {
				jsonObject = val.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			dateBean = gson.fromJson(jsonObject.toString(), new BalanceListItemBeanType(this).getType());
			dateBean.translate(jsonObject);
			listData.put(i, dateBean);
		}

		return listData;
	}

	@Override
	public Object translate(String val) {
		return null;
	}

	private static class BalanceListBeanType extends TypeToken<BalanceListBean> {

		BalanceListBeanType(BalanceListBean bean) {
			super();
			this.bean = bean;
		}

		final BalanceListBean bean;
	}

	private static class BalanceListItemBeanType extends TypeToken<BalanceListItemBean> {

		BalanceListItemBeanType(BalanceListBean bean) {
			super();
			this.bean = bean;
		}

		final BalanceListBean bean;
	}
}
