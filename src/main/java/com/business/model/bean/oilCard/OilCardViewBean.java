/*
 * Holds the details of a fuel card application. translate(JSONObject) turns the object back into
 * text and has Gson fill a new bean by field name, while the other translate forms return null.
 * Keys absent from the JSON keep their empty-string defaults.
 */
package com.business.model.bean.oilCard;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * 加油卡详情
 */
public class OilCardViewBean extends BaseDataBean {

    public String cardId = "";
    public String name = "";
    public String mobile = "";//": "联系电话",
    public String truckNo = "";
    public String status = "";//": "申请状态：1-申请，2-申请成功，3-申请失败",
    public String statusDesc = "";//": "申请状态描述",
    public String cardType = "";//": "卡类型1申通，2电子卡",
    public String rate = "";//": "折扣，如7.98折",
    public String address = "";//": "地址",
    /**
     * mobile and pmobile are separate JSON keys, and Gson fills each one only from its own name.
     */
    public String pmobile = "";//": "联系电话",
    public String orderDate = "";//": "下单时间",
    public String applyDate = "";//": "申请时间",

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject json) {
        Gson gson = new Gson();
        String strData = json.toString();
        Type type = new TypeToken<OilCardViewBean>() {
        }.getType();
        OilCardViewBean entity = gson.fromJson(strData, type);
        return entity;
    }

    @Override
    public Object translate(JSONArray json) {
        return null;
    }
}
