/*
 * Holds the reply to a shipper's cargo submission as four strings, which Gson maps from a JSON
 * object in translate(JSONObject). The String and JSONArray variants return null, and the fields
 * match SipperAddCargoBean's.
 */
package com.business.model.bean.shipper;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShipperPushCargoBean extends BaseDataBean {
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
        // Returns a new instance each call, and fields absent from the JSON keep their ""
        // defaults.
        return gson.fromJson(jData.toString(), new TypeToken<ShipperPushCargoBean>() {
        }.getType());
    }

    @Override
    public Object translate(JSONArray jData) {
        return null;
    }
}
