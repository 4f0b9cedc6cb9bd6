/*
 * One score log row: date, score, demo text and type. Only translate(JSONObject) parses, building
 * a new instance with Gson. The string and array forms return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreListItemBean extends BaseDataBean {
    public String indate   = "";
    public String score     = "";
    public String demo        = "";
    public String type        = "";
    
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
        // Missing keys leave the empty-string defaults in place, since Gson uses the no-argument
        // constructor.
        ScoreListItemBean bean = gson.fromJson(value.toString(),
                new TypeToken<ScoreListItemBean>() {
                }.getType());
        return bean;
    }
}
