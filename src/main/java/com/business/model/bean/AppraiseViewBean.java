/*
 * Carries the rating view of an order: shipper details, a marker for whether a rating exists, and
 * one AppraiseBean for each rating direction. translate(JSONObject) fills the flat fields with
 * Gson. It then extracts the nested driverAppraise and shipperAppraise objects and converts each
 * one through translate(String). Here that method parses into an AppraiseBean rather than this
 * class.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppraiseViewBean extends BaseDataBean {

	/**
	 * 订单号
	 */
	public String cargoId ="";
	/**
	 * 发货人名称
	 */
	public String shipperName="";
	/**
	 * 发货人头像
	 */
	public String shipperFace="";
	/**
	 * 是否评价，有这个字段说明已评价，直接显示，没有可评
	 */
	public String appraiseStar="";
	/**
	 * 电话
	 */
	public String shipperMobile = "";
	/**
	 * 司机评价发货人--评价内容
	 */
	public AppraiseBean driverAppraiseBean;
	/**
	 * 发货人评价司机--评价内容
	 */
	public AppraiseBean shipperAppraiseBean;
	/**
	 * 是否审核
	 */
	public String chkStatus="";
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(String val) {
		// Unlike the sibling beans, the string form parses into an AppraiseBean.
		// translate(JSONObject) relies on this for both nested ratings.
		AppraiseBean dateBean = new Gson().fromJson(val, new AppraiseBeanType(this).getType());
		return dateBean;
	}

	@Override
	public Object translate(JSONObject val) {
		AppraiseViewBean dateBean = new Gson().fromJson(val.toString(), new AppraiseViewBeanType(this).getType());
		JSONObject driverAppraiseJson = null,shipperAppraiseJson = null;
		// getJSONObject throws when the key is missing or does not hold an object. Catching the
		// exception leaves that rating null instead of aborting the whole parse.
		try {
			driverAppraiseJson = val.getJSONObject("driverAppraise");
		} catch (JSONException e) {
			// 返回空也抛异常
			e.printStackTrace();
		}
		try {
			shipperAppraiseJson = val.getJSONObject("shipperAppraise");
		} catch (JSONException e) {
			// 返回空也抛异常
			e.printStackTrace();
		}

		// Each nested bean is set only when its JSON was found, so callers must allow either
		// rating field to be null.
		if(driverAppraiseJson!=null){
			dateBean.driverAppraiseBean = (AppraiseBean) translate(driverAppraiseJson.toString());
		}
		if(shipperAppraiseJson!=null){
			dateBean.shipperAppraiseBean = (AppraiseBean) translate(shipperAppraiseJson.toString());
		}
		return dateBean;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONArray val) {
		return null;
	}

	/**
	 * The type token for AppraiseBean, used by translate(String).
	 */
	private static class AppraiseBeanType extends TypeToken<AppraiseBean> {

		AppraiseBeanType(AppraiseViewBean bean) {
			super();
			this.bean = bean;
		}

		final AppraiseViewBean bean;
	}

	private static class AppraiseViewBeanType extends TypeToken<AppraiseViewBean> {

		AppraiseViewBeanType(AppraiseViewBean bean) {
			super();
			this.bean = bean;
		}

		final AppraiseViewBean bean;
	}
}
