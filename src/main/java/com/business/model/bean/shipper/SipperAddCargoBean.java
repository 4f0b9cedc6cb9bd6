/*
 * Holds the reply to a shipper's add-cargo request, with the same four string fields as
 * ShipperPushCargoBean. Only translate(JSONObject) builds an instance, through Gson, and the other
 * variants return null.
 */
package com.business.model.bean.shipper;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class SipperAddCargoBean extends BaseDataBean {

    public String cargoId = "";

    public String cargoNo = "";

    public String indate = "";

    public String truckNum = "";

    @Override
    public Object translate(String dataStr) {
        return null;
    }

    @Override
    public Object translate(JSONObject jData) {
        Gson gson = new Gson();
        // A fresh object comes back each call, and the receiver only selects the type.
        return gson.fromJson(jData.toString(), new TypeToken<SipperAddCargoBean>() {
        }.getType());
    }

    @Override
    public Object translate(JSONArray jData) {
        return null;
    }
}
