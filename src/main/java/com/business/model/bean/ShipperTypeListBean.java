/*
 * Reuses CargoTypeListBean and overrides only translate(JSONArray), so every array element becomes
 * a ShipperTypeBean stored in the inherited listData by position. The JSONObject and string
 * handling come from the parent. The nested DriverPositionItemBean holds a truck's id, number,
 * type, longitude, latitude and date.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//查询企业类型
public class ShipperTypeListBean extends CargoTypeListBean {
    
    @Override
    public Object translate(JSONArray value) {
        int len = value.length();
        JSONObject obj = null;
        Gson gson = new Gson();
        for (int i = 0; i < len; i++) {
            try {
                obj = value.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ShipperTypeBean bean = gson.fromJson(obj.toString(),
                    new TypeToken<ShipperTypeBean>() {
                    }.getType());
            // Positions are used as keys, so elements 0..len-1 map to keys 0..len-1, and a later
            // call overwrites entries with the same keys.
            this.listData.put(i, bean);
        }
        
        // The same SparseArray held by this instance is returned, not a copy made here.
        return listData;
    }
    
    /**
     * All three translate forms return null, so these methods do not fill it; its fields keep
     * their empty-string defaults unless set directly.
     */
    public static class DriverPositionItemBean extends BaseDataBean {
        public String truckId      = "";
        public String truckNo    = "";
        public String truckType  = "";
        public String lng           = "";
        public String lat            = "";
        public String date         = "";
        
        @Override
        public Object translate(String value) {
            return null;
        }
        
        @Override
        public Object translate(JSONObject value) {
            return null;
        }
        
        @Override
        public Object translate(JSONArray value) {
            return null;
        }
    }
}
