/*
 * Holds a share link's url and image. Only translate(JSONObject) parses, using Gson to create a
 * new ShareUrlBean from the object's text. The string and array forms return null.
 */
package com.business.model.bean;

import com.business.model.bean.Base.BaseDataBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareUrlBean extends BaseDataBean {
    public String url     = "";
    public String img        = "";
    
    @Override
    public Object translate(String value) {
        return null;
    }
    
    @Override
    public Object translate(JSONArray value) {
        return null;
    }
    
    @Override
    public Object translate(JSONObject value) {
        Gson gson = new Gson();
        // Keys other than "url" and "img" are ignored by Gson.
        ShareUrlBean bean = gson.fromJson(value.toString(),
                new TypeToken<ShareUrlBean>() {
                }.getType());
        return bean;
    }
}
