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
 * Truck positions read from the truckList array.
 */
public class DriverPositionBean extends BaseListDataBean {

	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		JSONArray jsonArray = null;
		Object dateBean = this;
		try {
			// With truckList present, this instance is returned with code "0". If it is missing or
			// not an array, the whole JSON text is built with CommonModelBeanType's type and
			// returned instead.
			jsonArray = val.getJSONArray("truckList");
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
			dateBean = gson.fromJson(jsonObject.toString(), new DriverPositionItemBeanType(this).getType());
			listData.put(i, dateBean);
		}

		return listData;
	}

	@Override
	public Object translate(String val) {
		return null;
	}

	/**
	 * Its CommonModelBean type is used only when truckList is absent.
	 */
	private static class CommonModelBeanType extends TypeToken<CommonModelBean> {

		CommonModelBeanType(DriverPositionBean bean) {
			super();
			this.bean = bean;
		}

		final DriverPositionBean bean;
	}

	/**
	 * Supplies the per-entry type for DriverPositionBean.translate(JSONArray).
	 */
	private static class DriverPositionItemBeanType extends TypeToken<DriverPositionItemBean> {

		DriverPositionItemBeanType(DriverPositionBean bean) {
			super();
			this.bean = bean;
		}

		final DriverPositionBean bean;
	}
}
