package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;
import com.google.a.j;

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
    
    /**
     * The only overload that builds a bean; it returns a new ScoreListItemBean rather than filling
     * this.
     */
    @Override
    public Object translate(JSONObject value) {
        j gson = new j();
        ScoreListItemBean bean = gson.a(value.toString(),
                new a_2<ScoreListItemBean>() {
                }.getType());
        return bean;
    }
}
