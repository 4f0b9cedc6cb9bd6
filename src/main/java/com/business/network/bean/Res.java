package com.business.network.bean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One response as the Processor hands it to a model. error stays "" on success.
 */
public class Res {
    public int statusCode;
    public JSONObject response;
    public JSONArray timeline;
    public boolean isArray;
    public String Encryption;
    public String error = "";
}
