/*
 * Abstract base for response beans: each subclass implements the three translate overloads to
 * build itself from a JSON string, object or array, and inherits reqID, code and msg, which start
 * as 0, "0" and "".
 */
package com.business.model.bean.Base;

import cz.msebera.android.httpclient.util.EncodingUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseDataBean {
    public int reqID = 0;
    public String code = "0";
    public String msg = "";


    /**
     * 转码
     */
    protected String chageEncode(String input, String encode) {
        // input.getBytes() uses the platform default charset; encode is only passed on to EncodingUtils.getString.
        String des = EncodingUtils.getString(input.getBytes(), encode);
        return des;
    }

    /**
     * Returns true only for null, so an array with no elements still gives false.
     */
    protected boolean isEnpty(JSONArray jsonArray) {
        return jsonArray == null ? true : false;
    }

    public abstract Object translate(String data);

    public abstract Object translate(JSONObject jsonObject);

    public abstract Object translate(JSONArray jsonArray);
}
