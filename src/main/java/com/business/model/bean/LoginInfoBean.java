/*
 * Carries a login response's flag and cargoId on top of CommonModelBean. Only the JSONObject form
 * of translate parses: it hands the object's text to Gson for a new LoginInfoBean. The string and
 * array forms return null.
 */
package com.business.model.bean;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginInfoBean extends CommonModelBean {
    public String flag      = "";
    public String cargoId      = "";
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        Gson gson = new Gson();
        LoginInfoBean bean = gson.fromJson(value.toString(),
                new TypeToken<LoginInfoBean>() {
                }.getType());
        return bean;
    }
    
    @Override
    public Object translate(JSONArray value) {
        return null;
    }
}
