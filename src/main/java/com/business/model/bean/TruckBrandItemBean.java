/*
 * One model entry in a brand's type list, holding only typeName. translate(JSONObject) builds a
 * new instance through Gson. The string and array forms return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class TruckBrandItemBean extends BaseDataBean {
    public String typeName = "";
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONArray value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        Gson gson = new Gson();
        // An absent "typeName" key leaves the empty-string default.
        TruckBrandItemBean bean = gson.fromJson(value.toString(),
                new TypeToken<TruckBrandItemBean>() {
                }.getType());
        return bean;
    }
}
