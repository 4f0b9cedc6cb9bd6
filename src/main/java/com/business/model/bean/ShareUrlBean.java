package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;
import com.google.a.j;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareUrlBean extends BaseDataBean {
    public String url     = "";
    public String img        = "";
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONArray value) {
        return null;
    }
    
    /**
     * Only this overload yields a bean, always a new instance; String and array input give null.
     */
    @Override
    public Object translate(JSONObject value) {
        j gson = new j();
        ShareUrlBean bean = gson.a(value.toString(),
                new a_2<ShareUrlBean>() {
                }.getType());
        return bean;
    }
}
