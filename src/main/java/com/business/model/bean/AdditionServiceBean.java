/*
 * A data bean for one extra service entry, with a name, two URLs, a unit and an amount, parsed
 * only from a JSON object. Gson builds a new instance through the no-argument constructor, so any
 * key missing from the JSON keeps its "" default.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdditionServiceBean extends BaseDataBean {
	/**
	 * 艹子服务名
	 */
	public String serviceName="";
	public String serviceUrl="";
	public String unit="";
	/**
	 * 金额
	 */
	public String amountService="";
	public String serviceUrl2="";
	
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// Returns a new bean rather than filling this one. The array and string forms below return
		// null.
		AdditionServiceBean dateBean = new Gson().fromJson(val.toString(), new AdditionServiceBeanType(this).getType());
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

	/**
	 * A TypeToken subclass that supplies the AdditionServiceBean type to Gson.
	 */
	private static class AdditionServiceBeanType extends TypeToken<AdditionServiceBean> {
		final AdditionServiceBean bean;

		AdditionServiceBeanType(AdditionServiceBean bean) {
			super();
			this.bean = bean;
		}
	}
}
