/*
 * Holds the parameters for an Alipay payment: waybill number, asynchronous notify address, amount
 * and subject. Gson parses them from a JSON object into a new instance. Only the JSONObject form
 * produces a bean; array and string input return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlipayParmBean extends BaseDataBean {
	/**
	 * 运单号
	 */
	public String cargoNo="";
	/**
	 * 支付宝异步通知地址
	 */
	public String notifyUrl="";
	/**
	 * 金额
	 */
	public String total="";
	/**
	 * 商品描述
	 */
	public String subject="";
	
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// Fields missing from the JSON keep their "" defaults, because Gson creates the bean
		// through the no-argument constructor.
		AlipayParmBean dateBean = new Gson().fromJson(val.toString(), new AlipayParmBeanType(this).getType());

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
	 * A TypeToken subclass that gives Gson the AlipayParmBean target type.
	 */
	private static class AlipayParmBeanType extends TypeToken<AlipayParmBean> {
		final AlipayParmBean bean;

		AlipayParmBeanType(AlipayParmBean bean) {
			super();
			this.bean = bean;
		}
	}
}
