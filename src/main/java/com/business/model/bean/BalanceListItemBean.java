/*
 * One balance log entry with a date, amount, description and type. Gson builds it from a JSON
 * object into a new instance; array and string input return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceListItemBean extends BaseDataBean {
	/**
	 * 日期
	 */
	public String indate ="";
	/**
	 * 总金额
	 */
	public String amount="";
	/**
	 * 结果描述
	 */
	public String demo ="";
	/**
	 * 结果类型
	 */
	public String type="";
	
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// Returns a new bean. This instance serves only to create the type token.
		BalanceListItemBean dateBean = new Gson().fromJson(val.toString(), new BalanceListItemBeanType(this).getType());

		return dateBean;
	}

	@Override
	public Object translate(JSONArray val) {
		return null;
	}

	@Override
	public Object translate(String val) {
		return null;
	}

	/**
	 * A TypeToken subclass that gives Gson the BalanceListItemBean type.
	 */
	private static class BalanceListItemBeanType extends TypeToken<BalanceListItemBean> {

		BalanceListItemBeanType(BalanceListItemBean bean) {
			super();
			this.bean = bean;
		}

		final BalanceListItemBean bean;
	}
}
