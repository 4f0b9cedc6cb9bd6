/*
 * Holds a cargo's shipper details, star rating, amount, check status and payer as strings
 * defaulting to "", and is built only from a JSONObject with Gson; the string and array overloads
 * return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaitAppraiseViewBean extends BaseDataBean {
    public String cargoId = "";
    public String shipperName = "";
    public String shipperFace = "";
    public String appraiseStar = "";
    public String shipperMobile = "";
    public String cargoAmount = "";
    public String chkStatus = "";
    public String payer="";



    @Override
    public Object translate(String data) {
        return null;
    }

    /**
     * Gson matches JSON keys to field names on a new instance, so keys missing from the JSON leave
     * that field at "", and keys with no matching field are ignored.
     */
    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<WaitAppraiseViewBean>() {
        }.getType());
        return obj;
    }

    @Override
    public Object translate(JSONArray jsonArray) {
        return null;
    }


}
