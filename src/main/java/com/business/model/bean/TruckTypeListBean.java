/*
 * Parses the list of truck types. translate(JSONObject) has Gson fill a new TruckTypeListBean,
 * then reads "typeList" through translate(JSONArray). That method turns each element into a
 * TruckTypeBean stored in listData by position, and the new bean's code is set to "0".
 */
package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//查询用户所有车型
public class TruckTypeListBean extends BaseListDataBean {
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        Gson gson = new Gson();
        TruckTypeListBean bean = gson.fromJson(value.toString(),
                new TypeToken<TruckTypeListBean>() {
                }.getType());
        try {
            // If "typeList" is absent or not an array, the exception skips both the list and the
            // code assignment. The bean is returned as Gson built it.
            JSONArray array = value.getJSONArray("typeList");
            // translate(array) fills this instance's listData, so the returned bean and this
            // object share that SparseArray.
            bean.listData = (SparseArray) translate(array);
            bean.code = "0";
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
            TruckTypeBean bean = gson.fromJson(obj.toString(),
                    new TypeToken<TruckTypeBean>() {
                    }.getType());
            // A three-element typeList fills keys 0, 1 and 2 of listData.
            this.listData.put(i, bean);
        }
        
        return listData;
    }
}
