/*
 * Holds the card and request details for a return or freeze request. translate(JSONObject) turns
 * the object back into text and lets Gson fill a new bean, and the string and array forms return
 * null.
 */
package com.business.model.bean.oilCard;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * 功能: 退卡详情
 */
public class RefundCardViewBean extends BaseDataBean {

    public String cardId = "";
    public String cardNo = "";
    public String cardType = "";
    /**
     * backType is a code kept as a string, so "1" and "2" must be compared as text.
     */
    public String backType = "";//": "申请类型1-退卡申请，2-冻结申请",
    public String backDate = "";//": "申请时间"

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject json) {
        Gson gson = new Gson();
        String strData = json.toString();
        Type type = new TypeToken<RefundCardViewBean>() {
        }.getType();
        RefundCardViewBean bean = gson.fromJson(strData, type);
        return bean;
    }

    @Override
    public Object translate(JSONArray json) {
        return null;
    }
}
