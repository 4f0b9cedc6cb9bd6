package com.business.model.bean;

import com.google.a.c.a_2;
import com.google.a.j;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginInfoBean extends CommonModelBean {
    public String flag      = "";
    public String cargoId      = "";
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    /**
     * The only overload that builds a bean; the String and JSONArray forms return null. Returns a
     * new instance, not this.
     */
    @Override
    public Object translate(JSONObject value) {
        j gson = new j();
        LoginInfoBean bean = gson.a(value.toString(),
                new a_2<LoginInfoBean>() {
                }.getType());
        return bean;
    }
    
    @Override
    public Object translate(JSONArray value) {
        return null;
    }
}
