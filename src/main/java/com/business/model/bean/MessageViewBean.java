package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.a.c.a_2;
import com.google.a.j;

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
    
    /**
     * The only overload that yields a bean; String and JSONArray input return null. A null value
     * throws NullPointerException.
     */
    @Override
    public Object translate(JSONObject value) {
        j gson = new j();
        MessageViewBean bean = gson.a(value.toString(),
                new a_2<MessageViewBean>() {
                }.getType());
        return bean;
    }
}
