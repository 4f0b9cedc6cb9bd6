/*
 * The fee breakdown for one waybill: start, mileage, waiting, carrying and door-service fees, the
 * total, and the amount the shipper still has to pay. It also holds pricing, payment type and a
 * cash coupon id. All values are kept as the strings received. Gson fills a new instance from the
 * JSON object, and any missing key keeps "". Only the object form parses.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class CargoFeeViewBean extends BaseDataBean {
	/**
	 * 运单编号
	 */
	public String cargoCode="";
	/**
	 * 起步费
	 */
	public String startFee="";
	/**
	 * 公里费
	 */
	public String mileage="";
	/**
	 * 停车费
	 */
	public String timeFee="";
	/**
	 * 搬运费
	 */
	public String carryFee="";
	/**
	 * 上门服务费
	 */
	public String serviceFee="";
	/**
	 * 合计金额（已支付金额）
	 */
	public String total="";
	/**
	 * 千台需支付金额
	 */
	public String shipperTotal="";
	/**
	 * 拉货方式
	 */
	public String payType="";
	/**
	 * 运费单价
	 */
	public String priceType="";

	/**
	 * 现金券id
	 */
	public String cardId="";
	/**
	 * 千公里费
	 */
	public String mileageFee="";
	
	@SuppressWarnings("unchecked")
	@Override
	public Object translate(JSONObject val) {
		// Builds and returns a separate bean; this instance's fields stay unchanged.
		CargoFeeViewBean dateBean = new Gson().fromJson(val.toString(), new CargoFeeViewBeanType(this).getType());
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
	 * A TypeToken subclass that gives Gson the CargoFeeViewBean type.
	 */
	private static class CargoFeeViewBeanType extends TypeToken<CargoFeeViewBean> {

		CargoFeeViewBeanType(CargoFeeViewBean bean) {
			super();
			this.bean = bean;
		}

		final CargoFeeViewBean bean;
	}
}
