/*
 * Carries a single no field, which only translate(JSONObject) sets by having Gson map the object
 * onto a new bean; the string and array overloads return null.
 */
package com.business.model.bean.driver;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class WithDrawBean extends BaseDataBean {
    /**
     * It has no initializer, so it is null unless the JSON supplies a "no" key.
     */
    public String no;
    @Override
    public Object translate(String data) {
        return null;
    }

    @Override
    public Object translate(JSONObject jsonObject) {
        Gson gson = new Gson();
        Object obj = gson.fromJson(jsonObject.toString(), new TypeToken<WithDrawBean>() {
        }.getType());
        return obj;
    }

    @Override
    public Object translate(JSONArray jsonArray) {
        return null;
    }
}
