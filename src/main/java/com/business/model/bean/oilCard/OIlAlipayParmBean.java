package com.business.model.bean.oilCard;

import com.business.model.bean.AlipayParmBean;
import com.google.a.c.a_2;
import com.google.a.j;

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
        // Raw strings are not parsed and yield null. Only the JSONObject overload builds a bean.
        return null;
    }

    @Override
    public Object translate(JSONObject json) {
        j gson = new j();
        String strData = json.toString();
        Type type = new a_2<OIlAlipayParmBean>() {
        }.getType();
        // Parses into a new instance. This instance's fields are never filled, so callers must use
        // the returned object.
        OIlAlipayParmBean bean = gson.a(strData, type);

        return bean;
    }

    @Override
    public Object translate(JSONArray json) {
        return null;
    }
}
