/*
 * Holds one message's detail: id, read status, title, content and send date. Only
 * translate(JSONObject) parses, letting Gson map keys to fields of the same name in a new
 * instance. The string and array forms return null, so detail data must arrive as a JSONObject.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

//消息详情
public class MessageViewBean extends BaseDataBean {
    public String msgId     = "";//消息id
    public String viewStatus       = "";//消息状态：0 未读 1 已读
    public String title            = "";//消息标题
    public String content          = "";//消息内容
    public String senddate         = "";//消息日期
    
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
        // The result is a separate object; the bean this is called on is not changed.
        MessageViewBean bean = gson.fromJson(value.toString(),
                new TypeToken<MessageViewBean>() {
                }.getType());
        return bean;
    }
}
