package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;
import com.google.a.j;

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
    
    /**
     * The only overload that yields a bean; a new TruckBrandItemBean is returned and this is left
     * unchanged.
     */
    @Override
    public Object translate(JSONObject value) {
        j gson = new j();
        TruckBrandItemBean bean = gson.a(value.toString(),
                new a_2<TruckBrandItemBean>() {
                }.getType());
        return bean;
    }
}
