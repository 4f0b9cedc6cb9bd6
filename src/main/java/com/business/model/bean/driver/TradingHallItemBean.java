/*
 * Holds one trading-hall cargo item and its contacts. translate(JSONObject) has Gson build a new
 * item, then turns the "contactList" array into ShipperCargoContactListBean entries in a
 * SparseArray, keyed by position.
 */
package com.business.model.bean.driver;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.business.model.bean.shipper.ShipperCargoContactListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradingHallItemBean extends BaseListDataBean {
    public String shipmentTime = "";
    public String truckType = "";
    public String distance = "";
    public String sysMileage = "";
    public String amount = "";
    public String cargoId = "";

    public TradingHallItemBean() {
    }

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        TradingHallItemBean tradingHallItemBean = gson.fromJson(jsonObject.toString(), new TypeToken<TradingHallItemBean>() {
        }.getType());
        try {
            // The array overload runs on this instance and fills this.listData, and the new bean
            // gets that same SparseArray, so the caller's listData is filled too. If the key is
            // missing or not an array, the exception is printed and the bean is returned without
            // the assignment.
            tradingHallItemBean.listData = (SparseArray) translate(jsonObject.getJSONArray("contactList"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tradingHallItemBean;
    }

    @Override
    public Object translate(JSONArray jsonArray) {

        JSONObject jsonObject = null;
        int size = jsonArray.length();
        Gson gson = new Gson();

        for (int i = 0; i < size; i++) {
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<ShipperCargoContactListBean>() {
            }.getType());
            // Key i is the element's position, so 3 contacts give keys 0, 1 and 2. Any entry
            // already stored at one of those keys is replaced.
            listData.put(i, obj);
        }


        return listData;
    }
}
