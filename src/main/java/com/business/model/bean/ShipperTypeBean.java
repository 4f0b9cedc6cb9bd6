/*
 * A shipper company type with a type code and a name. Only translate(JSONObject) parses, creating
 * a new instance through Gson. The string and array forms return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

//货主企业类型
public class ShipperTypeBean extends BaseDataBean {
    public String type         = "";
    public String name = "";
    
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
        // ShipperTypeListBean builds its items with the same Gson mapping directly rather than
        // through this method.
        ShipperTypeBean bean = gson.fromJson(value.toString(),
                new TypeToken<ShipperTypeBean>() {
                }.getType());
        return bean;
    }
}
