/*
 * Holds a pushed cargo notice's action and cargoId, parsed from raw JSON text. translate(String)
 * builds a JSONObject, serializes it back to text and lets Gson create a new PushCargoBean. The
 * JSONObject and array forms return null. HoldCargoBean extends this class and overrides the
 * string form.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//推荐货运单内容
public class PushCargoBean extends BaseDataBean {
    public String action   = "";
    public String cargoId = "";
    
    @Override
    public Object translate(String value) {
        JSONObject jsonObject = null;
        try {
            // Parsing through JSONObject first means malformed text raises JSONException here. The
            // exception is caught and printed rather than passed to the caller.
            jsonObject = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        PushCargoBean bean = gson.fromJson(jsonObject.toString(),
                new TypeToken<PushCargoBean>() {
                }.getType());
        
        return bean;
    }
    
    @Override
    public Object translate(JSONArray value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        return null;
    }
    
}
