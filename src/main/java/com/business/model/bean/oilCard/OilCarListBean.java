/*
 * Parses a fuel card list. translate(JSONObject) lets Gson fill the top-level fields of a new
 * bean, then passes the "cardList" array to translate(JSONArray). That method turns each element
 * into an OilCardListItemBaen keyed by its index. The SparseArray it fills is the receiver's own
 * listData, and that same object is set on the returned bean.
 */
package com.business.model.bean.oilCard;

import android.util.SparseArray;

import com.business.model.bean.Base.BaseListDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * 返回列表数据
 */
public class OilCarListBean extends BaseListDataBean {

    @Override
    public Object translate(String data) {
        // Returns the receiver unchanged; the string is not parsed.
        return this;
    }

    @Override
    public Object translate(JSONObject json) {
        //数据体
        Gson gson = new Gson();
        String strData = json.toString();
        Type type = new TypeToken<OilCarListBean>() {
        }.getType();
        OilCarListBean entity = gson.fromJson(strData, type);
        try {
            // If "cardList" is absent or is not an array, the exception is printed and the bean is
            // returned with listData as Gson left it.
            entity.listData = (SparseArray) this.translate(json.getJSONArray("cardList"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public Object translate(JSONArray json) {
        JSONObject jo = null;
        int len = json.length();
        Gson gson = new Gson();
        for (int i = 0; i < len; i++) {
            try {
                jo = json.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OilCardListItemBaen data = gson.fromJson(jo.toString(), new TypeToken<OilCardListItemBaen>() {
            }.getType());
            // Keys are array positions, so an array of three cards fills keys 0, 1 and 2 of the
            // receiver's listData.
            listData.put(i, data);
        }
        return listData;
    }
}
