/*
 * Describes one order in the order list as string fields. translate(JSONObject) is the only form
 * that produces a bean, by handing the object's JSON text to Gson; the list bean builds its items
 * with Gson directly. The order detail bean extends this class, so fields added here also appear
 * in order details.
 */
package com.business.model.bean.oilCard;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * 订单列表项
 */
public class OilCardOrderListItemBean extends BaseDataBean {
    public String cardId = "";
    public String name = "";
    public String mobile = "";
    public String truckNo = "";
    public String cardType = "";
    /**
     * Status codes are strings, so comparisons must use string values such as "13", not ints.
     */
    public String status = "";//"订单状态:1-待发货，2-运输中，3-已收货，13-待寄回，14-已寄回",
    public String statusDesc = "";
    public String amount = "";
    public String payAmount = "";
    public String orderDate = "";
    public String indate = "";
    public String orderCode = "";//": "订单编号",
    public String cardNo = "";//": "卡号",
    public String dealDate = "";//": "活卡办理时间",
    public String orderId = "";//": "订单ID"

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject json) {
        //数据体
        Gson gson = new Gson();
        String strData = json.toString();
        // The TypeToken names this exact class, so a subclass calling this method still gets a
        // plain OilCardOrderListItemBean back.
        Type type = new TypeToken<OilCardOrderListItemBean>() {
        }.getType();
        OilCardOrderListItemBean entity = gson.fromJson(strData, type);
        return entity;
    }

    @Override
    public Object translate(JSONArray json) {
        return null;
    }
}
