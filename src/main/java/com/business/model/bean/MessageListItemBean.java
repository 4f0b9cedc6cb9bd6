/*
 * One row of the message list: message id, read status, title, send date and demo text. Only the
 * JSONObject form of translate parses: Gson builds a new instance from the object's text. The
 * string and array forms return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageListItemBean extends BaseDataBean {
    public String msgId      = "";
    public String viewStatus        = "";//阅读状态, 0 未读， 1 已读
    public String title       = "";
    public String senddate = "";
    public String demo      = "";
    
    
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
        // Gson ignores keys with no matching field. Fields whose keys are absent keep their
        // empty-string defaults.
        MessageListItemBean bean = gson.fromJson(value.toString(),
                new TypeToken<MessageListItemBean>() {
                }.getType());
        return bean;
    }
    
}
