/*
 * Parses a message-list response. translate(JSONObject) lets Gson fill a new MessageListBean's
 * top-level fields, then reads the "logList" array and passes it to translate(JSONArray). That
 * method turns each element into a MessageListItemBean and stores it in listData, keyed by its
 * position.
 */
package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListBean extends BaseListDataBean {
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        Gson gson = new Gson();
        MessageListBean bean = gson.fromJson(value.toString(),
                new TypeToken<MessageListBean>() {
                }.getType());
        try {
            // A missing or non-array "logList" throws JSONException, which is caught. The bean is
            // then returned with only its Gson-filled fields.
            JSONArray array = value.getJSONArray("logList");
            // translate(array) fills and returns this instance's listData, not the new bean's, so
            // after this assignment both objects share one SparseArray.
            bean.listData = (SparseArray) translate(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
    
    @Override
    public Object translate(JSONArray array) {
        int len = array.length();
        JSONObject obj = null;
        Gson gson = new Gson();
        for (int i = 0; i < len; i++) {
            try {
                obj = array.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MessageListItemBean bean = gson.fromJson(obj.toString(),
                    new TypeToken<MessageListItemBean>() {
                    }.getType());
            bean.translate(obj);
            // Keys are array positions, so a three-element logList puts items at 0, 1 and 2,
            // replacing any earlier entries under those keys.
            this.listData.put(i, bean);
        }
        
        return listData;
    }
}
