package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List bean that reads the array stored under listName. Subclasses here override only the
 * per-entry parsing.
 */
public class CargoTypeListBean extends BaseListDataBean {

	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		JSONArray jsonArray = null;
		Object dateBean = this;
		try {
			// If the key is missing or not an array, the whole JSON text is built with
			// CommonModelBeanType's type and returned in place of this.
			jsonArray = val.getJSONArray(listName);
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
		BaseDataBean dateBean = null;
		for (int i = 0; i < length; i++) {
			try {
				jsonObject = val.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Entries are keyed by array index in this instance's listData.
			dateBean = gson.fromJson(jsonObject.toString(), new CargoTypeBeanType(this).getType());
			listData.put(i, dateBean);
		}

		return listData;
	}

	@Override
	public Object translate(String val) {
		return null;
	}

	/**
	 * Its CommonModelBean type is used only when the listName array is absent.
	 */
	private static class CommonModelBeanType extends TypeToken<CommonModelBean> {

		CommonModelBeanType(CargoTypeListBean bean) {
			super();
			this.bean = bean;
		}

		final CargoTypeListBean bean;
	}

	/**
	 * Supplies the per-entry type for CargoTypeListBean.translate(JSONArray).
	 */
	private static class CargoTypeBeanType extends TypeToken<CargoTypeBean> {

		CargoTypeBeanType(CargoTypeListBean bean) {
			super();
			this.bean = bean;
		}

		final CargoTypeListBean bean;
	}
}
