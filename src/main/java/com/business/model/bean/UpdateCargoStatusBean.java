/*
 * Adds three waiting-count strings to PushCargoBean and builds a new UpdateCargoStatusBean with
 * Gson from a JSON string or JSONObject; the array overload returns null.
 */
package com.business.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCargoStatusBean extends PushCargoBean {
    public String waitReceiveNum = "";
    public String waitDeliverNum = "";
    public String waitAppraiseNum = "";

    /**
     * The text is parsed into a JSONObject, turned back into a string and handed to Gson, so the
     * result is a new bean and the instance this is called on is not filled.
     */
    @Override
    public Object translate(String data) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<UpdateCargoStatusBean>() {
        }.getType());
        return obj;
    }

    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<UpdateCargoStatusBean>() {
        }.getType());
        return obj;
    }

    @Override
    public Object translate(JSONArray jsonArray) {
        return null;
    }
}
