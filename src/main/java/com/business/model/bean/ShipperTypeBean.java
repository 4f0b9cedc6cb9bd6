package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;
import com.google.a.j;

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
    
    /**
     * Only this overload yields a bean; it returns a new instance and leaves this unchanged.
     */
    @Override
    public Object translate(JSONObject value) {
        j gson = new j();
        ShipperTypeBean bean = gson.a(value.toString(),
                new a_2<ShipperTypeBean>() {
                }.getType());
        return bean;
    }
}
