/*
 * One cargo service option with an id, name, two icon URLs, unit, amount, editability flag and
 * maximum value. translate(JSONObject) returns a new Gson-built instance. CargoServiceListBean
 * instead builds these with Gson directly for each array element.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class CargoServiceBean extends BaseDataBean {

	public String id="";
	/**
	 * 艹子服务名
	 */
	public String serviceName="";
	/**
	 * 服务等级图标
	 */
	public String url="";
	/**
	 * 服务等级图标2
	 */
	public String url2="";
	/**
	 * 服务单位
	 */
	public String unit="";
	/**
	 * 服务金额
	 */
	public String amountService="";
	/**
	 * 发货人列表是否可以编辑
	 */
	public String isEdite="";
	/**
	 * 服务最大值
	 */
	public String maxValue="";
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// Missing keys keep "" because Gson uses the no-argument constructor.
		CargoServiceBean dateBean = new Gson().fromJson(val.toString(), new CargoServiceBeanType(this).getType());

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
	 * A TypeToken subclass that gives Gson the CargoServiceBean type.
	 */
	private static class CargoServiceBeanType extends TypeToken<CargoServiceBean> {

		CargoServiceBeanType(CargoServiceBean bean) {
			super();
			this.bean = bean;
		}

		final CargoServiceBean bean;
	}
}
