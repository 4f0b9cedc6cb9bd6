/*
 * Holds the name, address and phone shown in a card-return detail. translate(JSONObject) turns the
 * object back into text and lets Gson fill a new instance. The string and array forms return null.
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
public class OilBackCardViewBean extends BaseDataBean {

    /**
     * Fields start as empty strings. Gson builds the bean through its no-arg constructor, so a key
     * missing from the JSON leaves "" rather than null.
     */
    public String name = "";
    public String address = "";
    public String mobile = "";//": "联系电话",

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject json) {
        Gson gson = new Gson();
        String strData = json.toString();
        Type type = new TypeToken<OilBackCardViewBean>() {
        }.getType();
        OilBackCardViewBean bean = gson.fromJson(strData, type);
        return bean;
    }

    @Override
    public Object translate(JSONArray json) {
        return null;
    }
}
