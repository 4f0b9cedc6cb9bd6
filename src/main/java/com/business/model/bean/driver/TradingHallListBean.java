/*
 * Holds the trading hall's cargo and driver counts and its list of cargo items. From a JSONObject,
 * Gson sets the counts, and the "cargoInfo" array becomes TradingHallItemBean entries in listData,
 * each carrying its own contacts.
 */
package com.business.model.bean.driver;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradingHallListBean extends BaseListDataBean{
    public String cargoNum = "";
    public String driverNum = "";

    public TradingHallListBean() {
    }

    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        TradingHallListBean tradingHallListBean = gson.fromJson(jsonObject.toString(), new TypeToken<TradingHallListBean>() {
        }.getType());
        try {
            tradingHallListBean.listData = (SparseArray) translate(jsonObject.getJSONArray("cargoInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return  tradingHallListBean;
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
            TradingHallItemBean tradingHallItemBean = gson.fromJson(jsonObject.toString(), new TypeToken<TradingHallItemBean>() {
            }.getType());

            // The returned bean is not kept. The call fills this item's listData with its
            // contactList entries, and this item is the one that gets stored.
            tradingHallItemBean.translate(jsonObject);
            // Keys run from 0 to size-1 in array order.
            listData.put(i, tradingHallItemBean);
        }

        return listData;
    }
}
