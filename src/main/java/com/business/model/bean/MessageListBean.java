package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.a.c.a_2;
import com.google.a.j;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListBean extends BaseListDataBean {
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    /**
     * A missing "logList" key is caught, and listData stays as first parsed.
     */
    @Override
    public Object translate(JSONObject value) {
        j gson = new j();
        MessageListBean bean = gson.a(value.toString(),
                new a_2<MessageListBean>() {
                }.getType());
        try {
            JSONArray array = value.getJSONArray("logList");
            // The array is stored in this.listData, so the returned bean shares one SparseArray
            // with the receiver.
            bean.listData = (SparseArray) translate(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
    
    /**
     * Entries are keyed by array position. A non-object element reuses the previous obj, and at
     * index 0 it throws NullPointerException.
     */
    @Override
    public Object translate(JSONArray array) {
        int len = array.length();
        JSONObject obj = null;
        j gson = new j();
        for (int i = 0; i < len; i++) {
            try {
                obj = array.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MessageListItemBean bean = gson.a(obj.toString(),
                    new a_2<MessageListItemBean>() {
                    }.getType());
            bean.translate(obj);
            this.listData.put(i, bean);
        }
        
        return listData;
    }
}
