/*
 * Holds one feedback entry's content, date and image fields. Only the JSONObject form of translate
 * parses: Gson builds a new instance from the object's text. The string and array forms return
 * null, so callers must pass a JSONObject and use the returned bean.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

//反馈信息列表
public class FeedbackListItemBean extends BaseDataBean {
    public String content  = "";
    public String indate   = "";
    public String img      = "";
    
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
        // Keys missing from the JSON keep the empty-string defaults, because Gson creates the bean
        // through its no-argument constructor.
        FeedbackListItemBean bean = gson.fromJson(value.toString(),
                new TypeToken<FeedbackListItemBean>() {
                }.getType());
        return bean;
    }
    
    
}
