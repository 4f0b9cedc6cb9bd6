/*
 * Holds one cargo record and one contact's name, mobile, address, coordinates and type, all as
 * strings. A JSON string is parsed as an array and passed to the array overload, while a
 * JSONObject is mapped onto a new bean with Gson.
 */
package com.business.model.bean.driver;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverCargoBean extends BaseDataBean {
    public String cargoId = "";
    public String status = "";
    public String cargoCode = "";
    public String deliverDate = "";
    public String indate = "";
    public String sysMileage = "";
    public String sysAmount = "";
    public String cargoType = "";
    public String other = "";
    public String demo = "";
    public String contactList = "";


    /**
     * These contact fields sit beside the cargo fields, so Gson fills them from keys of the same
     * names at the top level of the object.
     */
    public String name = "";
    public String mobile = "";
    public String address = "";
    public String lng = "";
    public String lat = "";
    public String type = "";


    /**
     * If data is not a JSON array, the JSONException is printed and the method returns null.
     */
    @Override
    public Object translate(String data) {
        Object obj = null;
        try {
            obj = translate(new JSONArray(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<DriverCargoBean>() {
        }.getType());
        translate(((DriverCargoBean) obj).contactList);
        return obj;
    }

    @Override
    public Object translate(JSONArray jsonArray) {
        return null;
    }
}
