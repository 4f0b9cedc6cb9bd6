/*
 * Parses a score log response. translate(JSONObject) has Gson fill a new ScoreListBean, including
 * total, then reads "logList" and passes it to translate(JSONArray). That method maps each element
 * straight to a ScoreListItemBean and stores it in listData under its position.
 */
package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreListBean extends BaseListDataBean {
    /**
     * Filled by Gson from the top-level "total" key, alongside the list.
     */
    public String total = "";
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        Gson gson = new Gson();
        ScoreListBean bean = gson.fromJson(value.toString(),
                new TypeToken<ScoreListBean>() {
                }.getType());
        try {
            // If "logList" is missing or is not an array, the exception is caught and the bean
            // keeps only its Gson-filled fields.
            JSONArray array = value.getJSONArray("logList");
            // The list is built in this instance's listData and the new bean is given that same
            // SparseArray.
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
            ScoreListItemBean bean = gson.fromJson(obj.toString(),
                    new TypeToken<ScoreListItemBean>() {
                    }.getType());
            // For a two-element logList, entries land at keys 0 and 1. Items are not passed
            // through ScoreListItemBean.translate, only through Gson.
            this.listData.put(i, bean);
        }
        
        return listData;
    }
}
