/*
 * Adds truck number, mobile and name to the pushed-cargo fields. translate(String) reads the raw
 * text into a JSONObject and lets Gson build a new HoldCargoBean from it. The inherited action and
 * cargoId fields are filled from the same text.
 */
package com.business.model.bean;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

//货已揽到数据内容
public class HoldCargoBean extends PushCargoBean {
    public String truckNo   = "";
    public String mobile = "";
    public String name    = "";
    
    @Override
    public Object translate(String value) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // The TypeToken names HoldCargoBean, so the subclass fields are mapped as well as the
        // parent's.
        HoldCargoBean bean = gson.fromJson(jsonObject.toString(),
                new TypeToken<HoldCargoBean>() {
                }.getType());
        
        return bean;
    }
    
}
