/*
 * Builds HTTP requests from a Req, sends them asynchronously, and wraps every outcome in a Res
 * passed to ModelInterface.Response, on success and on failure alike. Requests go out either
 * through mNetworkClient with async-http response handlers or through Volley as NormalPostRequest
 * objects on a shared queue. All methods read static state: setContext must run before
 * setNetworkConfig, because the Volley queue is built from the stored context, and both must run
 * before any send method, which reads mNetworkClient and mRequestQueue. URLs are usually the first
 * configured base URL, then ":" and the port, then req.url, with the request JSON sent in a single
 * form field named "json".
 */
package com.business.network;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.business.common.logger.Logger;
import com.business.model.BusinessType;
import com.business.model.DoMainModelManager;
import com.business.model.base.ModelInterface;
import com.business.network.bean.Req;
import com.business.network.bean.Res;
import com.business.network.tools.NetworkTool;
import com.business.so.ClassUnits;
import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processor 请求和响应处理器
 */
public class Processor {
    /**
     * 设置缓存延迟
     */
    private final static long cacheExpired = DateUtils.MINUTE_IN_MILLIS * 7; //单位 毫秒
    /**
     * 设置缓存延迟
     */
    private final static long cacheHitButRefreshed = DateUtils.MINUTE_IN_MILLIS * 3; // 单位 毫秒

    /**
     * Log tag shared by every handler below, including the anonymous ones, for both
     * android.util.Log and the project Logger.
     */
    private static final String TAG = "Processor";
    /**
     * Holds the lazily created instance returned by getInstance; the public methods are static and
     * do not go through it.
     */
    private static Processor processor;
    /**
     * Application context stored by setContext; it is passed to every async client call and to
     * Volley.newRequestQueue, so it must be set first.
     */
    private static Context context;
    /**
     * Package-private and replaced on each setNetworkConfig call; send methods read url, port and
     * encode from its config at call time, so requests built after a reconfiguration use the new
     * values.
     */
    static NetworkClient mNetworkClient;
    /**
     * Created once and kept across later setNetworkConfig calls; every Volley request is added
     * here by volleyRequest.
     */
    private static RequestQueue mRequestQueue;

    /**
     * Synchronized so that two threads racing on the null check both get the same object; later
     * calls return the stored instance.
     */
    private static synchronized Processor getInstance() {
        if (processor == null) {
            processor = new Processor();
            return processor;
        }
        return processor;
    }

    /**
     * Each call builds a fresh NetworkClient, but the Volley queue is built only on the first
     * call, so later calls reuse the queue created with the context present at that time.
     */
    public static void setNetworkConfig(NetWorkConfig netConfig) {
        mNetworkClient = new NetworkClient();
        mNetworkClient.initClient(netConfig);
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
    }
    public static void setContext(Context appContext) {
        context = appContext;
    }

    /**
     * start request
     *
     * @param req
     * @param mi
     */
    public static void sendRequest(Req req, final ModelInterface mi) {
        // Example: a base of B, a port of P and a req.url of "/path?a=1&json={...}" give
        // "B:P/path?a=1"; the JSON is sent as a parameter instead of inside the URL.
        final StringBuffer urlBuffer = new StringBuffer(mNetworkClient.getNetWorkConfig().url.get(0));
        urlBuffer.append(":").append(mNetworkClient.getNetWorkConfig().port);
        // Everything from "&json=" onward is dropped, so JSON embedded in req.url is not sent a
        // second time next to the "json" parameter; without that marker, req.url is appended
        // whole.
        int index = req.url.indexOf("&json=");
        if (index != -1) {
            String temp = req.url.substring(0, index);
            urlBuffer.append(temp);
        } else {
            urlBuffer.append(req.url);
        }
        // These entries become request parameters through setRequestParams and are sent with a
        // GET; the call returns at once and the handler runs when the response arrives.
        HashMap<String, String> paramsMap = new HashMap<>();

        // With null params no "json" field is added and only the URL and its query string are
        // sent.
        if (req.params != null) {
            // When req.encode is set, the JSON text goes through NetworkTool.utf8ToGbk with the
            // configured encode value before it is placed in the map.
            if (req.encode) {
                paramsMap.put("json", NetworkTool.utf8ToGbk(req.params.toString(), mNetworkClient.getNetWorkConfig().encode));
            } else {
                paramsMap.put("json", req.params.toString());
            }
        }

        if (DoMainModelManager.debugger) {
            Log.d(TAG, urlBuffer.toString());
        }

        // The handler decodes bodies with the configured encode charset; which callback fires
        // depends on whether the body parsed as an object, as an array, or not at all.
        JsonHttpResponseHandler response = new JsonHttpResponseHandler(mNetworkClient.getNetWorkConfig().encode, true) {
            // Object bodies land in res.response, leaving timeline null and isArray false, so the
            // consumer reads response.
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, json.toString());
                }
                Res res = new Res();
                res.statusCode = statusCode;
                res.response = json;
                if (mi != null) {
                    mi.Response(res);
                }

            }

            // Array bodies land in res.timeline with isArray set to true, which tells the consumer
            // to read timeline rather than response.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray timeline) {
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, timeline.toString());
                }
                Res res = new Res();
                res.statusCode = statusCode;
                res.timeline = timeline;
                res.isArray = true;
                if (mi != null) {
                    mi.Response(res);
                }
            }

            // The parsed error body becomes res.error only in debugger mode; otherwise, even when
            // a body exists, res.error is throwable.toString(). Example: debugger off with body
            // {"msg":"x"} gives the throwable text.
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                Res res = new Res();
                res.statusCode = statusCode;
                if (DoMainModelManager.debugger && errorResponse != null) {
                    Log.e(TAG, errorResponse.toString());
                    res.error = errorResponse.toString();
                } else {
                    Log.e(TAG, "code: " + statusCode + " " + throwable.toString());
                    res.error = throwable.toString();
                }
                // A null mi still lets the request run; the result is only logged and then
                // dropped.
                if (mi != null) {
                    mi.Response(res);
                }
            }

            // Reached when the error body could not be parsed as JSON; the same debugger rule
            // picks between the raw string and the throwable text.
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                Res res = new Res();
                res.statusCode = statusCode;
                if (DoMainModelManager.debugger && responseString != null) {
                    Logger.e(TAG, responseString);
                    Log.d(TAG, responseString);
                    res.error = responseString;
                } else {
                    Log.e(TAG, "code: " + statusCode + " " + throwable.toString());
                    res.error = throwable.toString();
                }
                if (mi != null) {
                    mi.Response(res);
                }
            }
        };
        // ASYNCHRONIZE REQUEST
        mNetworkClient.get(context, urlBuffer.toString(), mNetworkClient.setRequestParams(paramsMap), response);
    }

    /**
     * Start request
     *
     * @param req
     * @param mi
     */
    public static void postRequest(Req req, final ModelInterface mi) {
        // Unlike sendRequest, req.url is appended whole with no "&json=" stripping, and req.params
        // must be non-null because its toString is called unchecked.
        final StringBuffer urlBuffer = new StringBuffer(mNetworkClient.getNetWorkConfig().url.get(0));
        urlBuffer.append(":").append(mNetworkClient.getNetWorkConfig().port);
        urlBuffer.append(req.url);
        HashMap<String, String> paramsMap = new HashMap<>();
        if (req.encode) {
            paramsMap.put("json", NetworkTool.utf8ToGbk(req.params.toString(), mNetworkClient.getNetWorkConfig().encode));
        } else {
            paramsMap.put("json", req.params.toString());
        }

        if (DoMainModelManager.debugger) {
            Log.d(TAG, urlBuffer.toString());
        }

        // The handler copies sendRequest's callbacks, so consumers see the same Res shapes for GET
        // and POST.
        JsonHttpResponseHandler response = new JsonHttpResponseHandler(mNetworkClient.getNetWorkConfig().encode, true) {
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, json.toString());
                }
                Res res = new Res();
                res.statusCode = statusCode;
                res.response = json;
                if (mi != null) {
                    mi.Response(res);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray timeline) {
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, timeline.toString());
                }
                Res res = new Res();
                res.statusCode = statusCode;
                res.timeline = timeline;
                res.isArray = true;
                if (mi != null) {
                    mi.Response(res);
                }
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                Res res = new Res();
                res.statusCode = statusCode;
                if (DoMainModelManager.debugger && errorResponse != null) {
                    Logger.e(TAG, errorResponse.toString());
                    res.error = errorResponse.toString();
                } else {
                    Log.e(TAG, "code: " + statusCode + " " + throwable.toString());
                    res.error = throwable.toString();
                }
                if (mi != null) {
                    mi.Response(res);
                }

            }

            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {

                Res res = new Res();
                res.statusCode = statusCode;
                if (DoMainModelManager.debugger && responseString != null) {
                    Logger.e(TAG, responseString);
                    Log.d(TAG, responseString);
                    res.error = responseString;
                } else {
                    Log.e(TAG, "code: " + statusCode + " " + throwable.toString());
                    res.error = throwable.toString();
                }
                if (mi != null) {
                    mi.Response(res);
                }
            }
        };

        // ASYNCHRONIZE REQUEST
        mNetworkClient.post(context, urlBuffer.toString(), mNetworkClient.setRequestParams(paramsMap), response);
    }

    /**
     * The caller picks the base URL by urlindex and the response charset by encode; no port is
     * appended, and each top-level key of req.params becomes its own form field, sent with the
     * content type application/x-www-form-urlencoded.
     */
    public static void postRequest(Req req, final ModelInterface mi, int urlindex, String encode) {
        final StringBuffer urlBuffer = new StringBuffer(mNetworkClient.getNetWorkConfig().url.get(urlindex));
        urlBuffer.append(req.url);
        if (DoMainModelManager.debugger) {
            Log.d(TAG, urlBuffer.toString());
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The loop runs exactly length() times, pulling one key per pass. Example: {"a":1,"b":"x"}
        // yields {a="1", b="x"}, because getString turns non-string values into text.
        int parLength = req.params.length();
        Iterator<String> keys = req.params.keys();
        for (int i = 0; i < parLength; i++) {
            String key = keys.next();
            // A key whose value cannot be read is left out after its stack trace is printed; the
            // loop carries on with the next key.
            try {
                paramsMap.put(key, req.params.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Logged on every pass whatever the debugger flag, so the map is printed once per key
            // as it grows.
            Log.d(TAG, paramsMap.toString());
        }

        // Uses the caller's encode for response decoding instead of the configured one, so this
        // overload can talk to a base URL with a different charset.
        JsonHttpResponseHandler response = new JsonHttpResponseHandler(encode, true) {
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, json.toString());
                }
                Res res = new Res();
                res.statusCode = statusCode;
                res.response = json;
                if (mi != null) {
                    mi.Response(res);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray timeline) {
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, timeline.toString());
                }
                Res res = new Res();
                res.statusCode = statusCode;
                res.timeline = timeline;
                res.isArray = true;
                if (mi != null) {
                    mi.Response(res);
                }
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                Res res = new Res();
                res.statusCode = statusCode;
                if (DoMainModelManager.debugger && errorResponse != null) {
                    Logger.e(TAG, errorResponse.toString());
                    res.error = errorResponse.toString();
                } else {
                    Log.e(TAG, "code: " + statusCode + " " + throwable.toString());
                    res.error = throwable.toString();
                }
                if (mi != null) {
                    mi.Response(res);
                }

            }

            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                Res res = new Res();
                res.statusCode = statusCode;
                if (DoMainModelManager.debugger && responseString != null) {
                    Logger.e(TAG, responseString);
                    Log.d(TAG, responseString);
                    res.error = responseString;
                } else {
                    Log.e(TAG, "code: " + statusCode + " " + throwable.toString());
                    res.error = throwable.toString();
                }
                if (mi != null) {
                    mi.Response(res);
                }
            }
        };

        // ASYNCHRONIZE REQUEST
        mNetworkClient.post(context, urlBuffer.toString(), null, mNetworkClient.setRequestParams(paramsMap), "application/x-www-form-urlencoded", response);
    }

    /**
     * Start request
     *
     * @param req
     * @param mi
     * @param filePath
     */
    public static void postRequest(final Req req, final ModelInterface mi, final String filePath) {
        // Builds the same base, port and path URL as postRequest, then stores it back into req.url
        // for NetworkTool.multiPart; passing the same Req object twice would prefix the base a
        // second time.
        final StringBuffer urlBuffer = new StringBuffer(mNetworkClient.getNetWorkConfig().url.get(0));
        urlBuffer.append(":").append(mNetworkClient.getNetWorkConfig().port);
        urlBuffer.append(req.url);
        req.url = urlBuffer.toString();
        // multiPart runs on the client's thread pool and returns its JSON directly, so mi.Response
        // is called on a pool thread and not through an async-http handler.
        mNetworkClient.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jObj = NetworkTool.multiPart(filePath, req, mNetworkClient);
                Res res = new Res();
                // The status is fixed at 200 here because multiPart returns only a JSONObject; the
                // consumer has to judge success from the object's content.
                res.statusCode = 200;
                res.response = jObj;
                if (mi != null) {
                    mi.Response(res);
                }
            }
        });
    }

    /**
     * Start request  加密
     *
     * @param req
     * @param mi
     */
    public static void postEncryptionRequest(final Req req, final ModelInterface mi) {
        // The body is built in a fixed order: charset conversion when req.encode is set, then
        // ClassUnits.encode when req.header.encryption is set, so the encoding step sees the
        // converted text. req.header must be non-null.
        final StringBuffer urlBuffer = new StringBuffer(mNetworkClient.getNetWorkConfig().url.get(0));
        urlBuffer.append(":").append(mNetworkClient.getNetWorkConfig().port);
        urlBuffer.append(req.url);
        HashMap<String, String> paramsMap = new HashMap<>();
        String encodeJson;
        if (req.encode) {
            encodeJson = NetworkTool.utf8ToGbk(req.params.toString(), mNetworkClient.getNetWorkConfig().encode);
            if (req.header.encryption) {
                encodeJson = ClassUnits.encode(encodeJson);
            }
            paramsMap.put("json", encodeJson);
        } else {
            encodeJson = req.params.toString();
            if (req.header.encryption) {
                encodeJson = ClassUnits.encode(encodeJson);
            }
            paramsMap.put("json", encodeJson);
        }
        if (DoMainModelManager.debugger) {
            Log.d(TAG, urlBuffer.toString());
            Log.d(TAG, encodeJson);
        }

        // A text handler receives the raw body string, so the two payment request ids can keep it
        // unparsed while all others are parsed by hand in onSuccess.
        TextHttpResponseHandler response = new TextHttpResponseHandler(mNetworkClient.getNetWorkConfig().encode) {
            // Unlike the JSON handlers, this failure path logs nothing outside debugger mode;
            // res.error then holds only the throwable text.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                Res res = new Res();
                res.statusCode = statusCode;
                if (DoMainModelManager.debugger && responseString != null) {
                    Logger.e(TAG, responseString);
                    Log.d(TAG, responseString);
                    res.error = responseString;
                } else {
                    res.error = throwable.toString();
                }
                if (mi != null) {
                    mi.Response(res);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Debug mode logs the raw body twice, once at debug level and once at error level.
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, responseString.toString());
                    Log.e(TAG, responseString);
                }
                // The status comes from the HTTP response, unlike the Volley paths, where it is
                // fixed at 200 or 500.
                Res res = new Res();
                res.statusCode = statusCode;
                // Only these two reqID values keep the raw body string in res.Encryption. All
                // other ids are parsed as a JSONObject. If parsing fails, the exception is
                // printed and its text becomes res.error, which the model reports as a failure.
                if (req.reqID == BusinessType.REQ_TYPE_SHIPPER_ALIPAYPARM || req.reqID == BusinessType.REQ_TYPE_OILCARD_ALIPAYPARM) {
                    res.Encryption = responseString;
                } else {
                    try {
                        res.response = new JSONObject(responseString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        res.error = e.toString();
                    }
                }
                if (mi != null) {
                    mi.Response(res);
                }
            }
        };

        // ASYNCHRONIZE REQUEST
        mNetworkClient.post(context, urlBuffer.toString(), mNetworkClient.setRequestParams(paramsMap), response);
    }

    /**
     * Volley Post Request
     *
     * @param req
     * @param mi
     */
    public static void volleyPostRequest(Req req, final ModelInterface mi) {
        // Builds the body like postRequest does, but sends it through Volley as a
        // NormalPostRequest, given the map, the POST method and the network config.
        final StringBuffer urlBuffer = new StringBuffer(mNetworkClient.getNetWorkConfig().url.get(0));
        urlBuffer.append(":").append(mNetworkClient.getNetWorkConfig().port);
        urlBuffer.append(req.url);
        HashMap<String, String> paramsMap = new HashMap<>();
        if (req.encode) {
            paramsMap.put("json", NetworkTool.utf8ToGbk(req.params.toString(), mNetworkClient.getNetWorkConfig().encode));
        } else {
            paramsMap.put("json", req.params.toString());
        }
        if (DoMainModelManager.debugger) {
            Log.d(TAG, urlBuffer.toString());
        }
        final NormalPostRequest postRequest = new NormalPostRequest(urlBuffer.toString(), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, "response -> " + response.toString());
                }
                // Volley's success listener gets only the parsed body, so the status is set to 200
                // here; errors below always report 500, whatever the real HTTP status.
                Res res = new Res();
                res.statusCode = 200;
                res.response = response;
                if (mi != null) {
                    mi.Response(res);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Res res = new Res();
                res.statusCode = 500;
                res.error = error.toString();
                if (mi != null) {
                    mi.Response(res);
                }
                // Logged after the consumer is called, so a consumer that throws would skip this
                // log line.
                Log.e(TAG, error.getMessage(), error);
            }
        }, paramsMap, Request.Method.POST, mNetworkClient.getNetWorkConfig());

        // Only this Volley path keeps caching on; the encrypted and send variants turn it off.
        postRequest.setShouldCache(true);
        // With now = t, ttl becomes t + 420000 ms (7 minutes) and softTtl t + 180000 ms (3
        // minutes); in Volley's Cache.Entry, softTtl marks when the entry needs refreshing and ttl
        // when it expires.
        long now = System.currentTimeMillis();
        Cache.Entry entry = new Cache.Entry();
        entry.ttl = now + cacheExpired;
        entry.softTtl = now + cacheHitButRefreshed;
        postRequest.setCacheEntry(entry);
        volleyRequest(postRequest);
    }

    /**
     * Volley Post Request  加密
     *
     * @param req
     * @param mi
     */
    public static void volleyPostEncryptionRequest(final Req req, final ModelInterface mi) {
        // Builds the same encode-then-encrypt "json" field as postEncryptionRequest, but sends it
        // through Volley with caching off.
        final StringBuffer urlBuffer = new StringBuffer(mNetworkClient.getNetWorkConfig().url.get(0));
        urlBuffer.append(":").append(mNetworkClient.getNetWorkConfig().port);
        urlBuffer.append(req.url);
        HashMap<String, String> paramsMap = new HashMap<>();
        String encodeJson = "";
        if (req.encode) {
            encodeJson = NetworkTool.utf8ToGbk(req.params.toString(), mNetworkClient.getNetWorkConfig().encode);
            if (req.header.encryption) {
                encodeJson = ClassUnits.encode(encodeJson);
            }
            paramsMap.put("json", encodeJson);
        } else {
            encodeJson = req.params.toString();
            if (req.header.encryption) {
                encodeJson = ClassUnits.encode(encodeJson);
            }
            paramsMap.put("json", encodeJson);
        }
        if (DoMainModelManager.debugger) {
            Log.d(TAG, urlBuffer.toString());
            Log.d(TAG, encodeJson);
        }
        new JSONObject(paramsMap);
        final NormalPostRequest postRequest = new NormalPostRequest(urlBuffer.toString(), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response is logged at debug level whatever the debugger flag, and again when
                // it is on.
                Log.d(TAG, "response -> " + response.toString());
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, response.toString());
                }
                Res res = new Res();
                res.statusCode = 200;
                // For the two payment ids only the "json" string of the response is kept in
                // res.Encryption; if that key is missing, the stack trace is printed, Encryption
                // stays null, and the consumer still gets a Res with status 200 and no error.
                if (req.reqID == BusinessType.REQ_TYPE_SHIPPER_ALIPAYPARM|| req.reqID == BusinessType.REQ_TYPE_OILCARD_ALIPAYPARM) {
                    try {
                        res.Encryption = response.getString("json");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    res.response = response;

                }
                if (mi != null) {
                    mi.Response(res);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Res res = new Res();
                res.statusCode = 500;
                res.error = error.toString();
                if (mi != null) {
                    mi.Response(res);
                }
                Log.e(TAG, error.getMessage(), error);
            }
        }, paramsMap, Request.Method.POST, mNetworkClient.getNetWorkConfig());

        // Only requests without header encryption clear isJson; encrypted requests keep the value
        // NormalPostRequest was built with.
        if (!req.header.encryption) {
            postRequest.isJson = false;
        }
        // Caching is off so that every encrypted request reaches the server rather than a stored
        // reply.
        postRequest.setShouldCache(false);
        volleyRequest(postRequest);
    }

    /**
     * Volley Post Request
     *
     * @param req
     * @param mi
     */
    public static void volleySendRequest(Req req, final ModelInterface mi) {
        // Builds the URL and the optional "json" field exactly like sendRequest, with "&json="
        // stripping and null params allowed, but the request goes out as a Volley POST.
        final StringBuffer urlBuffer = new StringBuffer(mNetworkClient.getNetWorkConfig().url.get(0));
        urlBuffer.append(":").append(mNetworkClient.getNetWorkConfig().port);
        int index = req.url.indexOf("&json=");
        if (index != -1) {
            String temp = req.url.substring(0, index);
            urlBuffer.append(temp);
        } else {
            urlBuffer.append(req.url);
        }
        HashMap<String, String> paramsMap = new HashMap<>();

        if (req.params != null) {
            if (req.encode) {
                paramsMap.put("json", NetworkTool.utf8ToGbk(req.params.toString(), mNetworkClient.getNetWorkConfig().encode));
            } else {
                paramsMap.put("json", req.params.toString());
            }
        }

        if (DoMainModelManager.debugger) {
            Log.d(TAG, urlBuffer.toString());
        }
        // Declared as the base Request type because only the setShouldCache and queue methods are
        // needed after this point.
        final Request<JSONObject> postRequest = new NormalPostRequest(urlBuffer.toString(), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (DoMainModelManager.debugger) {
                    Log.d(TAG, "response -> " + response.toString());
                }
                Res res = new Res();
                res.statusCode = 200;
                res.response = response;
                if (mi != null) {
                    mi.Response(res);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Res res = new Res();
                res.statusCode = 500;
                res.error = error.toString();
                // Here the error is logged before the consumer is called, the reverse of the order
                // in the other Volley error listeners.
                Log.e(TAG, error.getMessage(), error);
                if (mi != null) {
                    mi.Response(res);
                }
            }
        }, paramsMap, Request.Method.POST, mNetworkClient.getNetWorkConfig());

        postRequest.setShouldCache(false);
        volleyRequest(postRequest);
    }

    /**
     * Listener that only logs the received JSON at error level and builds no Res.
     */
    private static class JsonListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            Log.e(TAG, response.toString());
        }
    }

    /**
     * Needs setNetworkConfig to have created the queue first. Volley's RequestQueue.start stops
     * any running dispatchers and starts new ones, so the request just added is handled by the
     * fresh dispatchers.
     */
    private static void volleyRequest(Request request) {
        mRequestQueue.add(request);
        mRequestQueue.start();
    }
}
