/*
 * A Volley request that sends a string map as form fields and delivers the reply as a JSONObject,
 * with retry settings taken from a NetWorkConfig. The constructor stores the listener and map and
 * sets the retry policy. Volley then reads getParams for the body, parses the reply in
 * parseNetworkResponse and passes a successful result to deliverResponse.
 */
package com.business.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 混合格式的post：isJson为true时，在复写的parseNetworkResponse方法里把响应解析为JSON；
 * 后端不是json格式时外部需要设置isJson=false，原始字符串会放在"json"字段中返回
 */

public class NormalPostRequest extends Request<JSONObject> {
    private Response.Listener<JSONObject> mListener;
    private Map<String, String> mMap;
    public boolean isJson = true;


    public NormalPostRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                             Map<String, String> map, int method, NetWorkConfig netWorkConfig) {
        super(method, url, errorListener);
        mListener = listener;
        mMap = map;
        initClient(netWorkConfig);
    }

    public void initClient(NetWorkConfig netWorkConfig) {
        // Volley grows the timeout by timeout × multiplier on each retry, so 1.0 doubles it: 5000
        // ms, then 10000, then 20000.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(netWorkConfig.timeout, netWorkConfig.retries, 1.0f);
        setRetryPolicy(defaultRetryPolicy);
    }

    @Override
    protected Map<String, String> getParams() {

        // Volley form-encodes this map into the body for POST and PUT.
        return mMap;
    }


    /**
     * 重写<JSONObject>需要实现的方法
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, and Volley falls back to its default
            // charset when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (isJson) {
                // Cache metadata comes from the response headers, so Volley can store and reuse
                // the reply.
                return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            } else {
                JSONObject resultJSONObject = new JSONObject();
                resultJSONObject.put("json", jsonString);
                return Response.success(resultJSONObject, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            // In isJson mode a body that is not valid JSON ends here and goes to the error
            // listener.
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Volley calls this on its delivery thread only after parsing succeeds.
        mListener.onResponse(response);
    }
}
