/*
 * Carries the order code for a fuel card top-up paid through Alipay. Only translate(JSONObject)
 * builds a bean: it hands the object's JSON text to Gson, which fills a fresh instance. The string
 * and array forms return null.
 */
package com.business.model.bean.oilCard;

import com.business.model.bean.AlipayParmBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * 功能 : 加油卡充值
 */
public class OIlAlipayParmBean extends AlipayParmBean {

    public String orderCode = "";

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject json) {
        Gson gson = new Gson();
        String strData = json.toString();
        Type type = new TypeToken<OIlAlipayParmBean>() {
        }.getType();
        OIlAlipayParmBean bean = gson.fromJson(strData, type);

        return bean;
    }

    @Override
    public Object translate(JSONArray json) {
        return null;
    }
}
