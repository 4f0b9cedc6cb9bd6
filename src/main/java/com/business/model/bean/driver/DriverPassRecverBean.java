/*
 * Holds one contact's name, mobile, address, type and coordinates as strings, and is built only
 * from a JSONObject with Gson; the other two overloads return null.
 */
package com.business.model.bean.driver;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverPassRecverBean extends BaseDataBean {
    public String name="";
    public String mobile="";
    public String address="";
    public String type="";
    public String lng="";
    public String lat="";


    @Override
    public Object translate(String data) {
        return null;
    }

    /**
     * Returns a new bean. The instance this is called on is left unchanged.
     */
    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<DriverPassRecverBean>() {
        }.getType());
        return obj;
    }

    @Override
    public Object translate(JSONArray jsonArray) {
        return null;
    }
}
