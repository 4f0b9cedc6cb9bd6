/*
 * One truck brand with brandName and its list of models. translate(JSONObject) fills this instance
 * in place, storing each "typeList" element as a TruckBrandItemBean by position and setting code
 * to "0". If "typeList" is missing or not an array, it instead returns a CommonModelBean that Gson
 * parses from the same object. TruckBrandListBean calls it for every brand.
 */
package com.business.model.bean;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//车品牌列表
public class TruckBrandBean extends BaseListDataBean {
    
    public String brandName = "";
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        // bean starts as this, so on success the caller gets back the very object it called.
        BaseDataBean bean = this;
        try {
            JSONArray array = value.getJSONArray("typeList");
            listData = (SparseArray) translate(array);
            // code is set only after the array was read, so "0" here marks a successful parse.
            code = "0";
        } catch (JSONException e) {
            e.printStackTrace();
            Gson gson = new Gson();
            // The fallback is a separate CommonModelBean; this instance's listData and code are
            // left untouched.
            bean = gson.fromJson(value.toString(),
                        new TypeToken<CommonModelBean>() {
                        }.getType());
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
            // Items come straight from Gson; TruckBrandItemBean.translate is not called.
            TruckBrandItemBean bean = gson.fromJson(obj.toString(),
                    new TypeToken<TruckBrandItemBean>() {
                    }.getType());
            this.listData.put(i, bean);
        }
        return listData;
    }
    
}
