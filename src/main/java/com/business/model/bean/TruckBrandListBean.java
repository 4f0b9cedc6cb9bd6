/*
 * Parses a brand list response into this instance. translate(JSONObject) reads "brandList", sets
 * code to "0" and returns this. Each element becomes a TruckBrandBean whose own translate fills
 * its model list. When "brandList" is missing or not an array, it returns a CommonModelBean parsed
 * by Gson from the whole object instead.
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
public class TruckBrandListBean extends BaseListDataBean {
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        BaseDataBean bean = this;
        try {
            JSONArray array = value.getJSONArray("brandList");
            listData = (SparseArray) translate(array);
            // Reached only after every brand was stored, so "0" marks that the list was read.
            code = "0";
        } catch (JSONException e) {
            e.printStackTrace();
            Gson gson = new Gson();
            // The fallback replaces the return value only; this instance keeps whatever listData
            // and code it had.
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
            // Gson fills brandName here; the brand's typeList is not mapped into listData by this
            // call.
            TruckBrandBean bean = gson.fromJson(obj.toString(),
                    new TypeToken<TruckBrandBean>() {
                    }.getType());
            // Fills the brand's listData from its "typeList" in place. If that key is missing, the
            // CommonModelBean returned is not kept, and the brand keeps only its Gson fields.
            bean.translate(obj);
            // Brands are keyed by position, 0 for the first element of "brandList".
            this.listData.put(i, bean);
        }
        return listData;
    }
}
