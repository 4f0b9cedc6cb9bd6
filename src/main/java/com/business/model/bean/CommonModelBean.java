/*
 * A generic response bean that adds uid and token to the base fields. It is the fallback in
 * OilCardModel for request IDs that are not listed there. It is also the fallback in the list
 * beans when their array key is missing.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonModelBean extends BaseDataBean{
	public String uid = "";
	public String token  = "";

	@Override
	public Object translate(JSONObject val) {
		// A null object returns null, and ModelImpl.Response turns that into 404 "Unknown error".
		if(val ==null ){
			return null;
		}
		// Gson fills a new instance; fields missing from the JSON keep their "" defaults.
		CommonModelBean dateBean = new Gson().fromJson(val.toString(), new CommonModelBeanType(this).getType());
		return dateBean;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONArray val) {
		return null;
	}

	@Override
	public Object translate(String val) {
		return null;
	}

	private static class CommonModelBeanType extends TypeToken<CommonModelBean> {

		CommonModelBeanType(CommonModelBean bean) {
			super();
			this.bean = bean;
		}

		final CommonModelBean bean;
	}
}
