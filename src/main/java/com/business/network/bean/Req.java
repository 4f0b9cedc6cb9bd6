package com.business.network.bean;

import com.business.network.ReqHeader;

import org.json.JSONObject;

/**
 * One request: the path after host and port, the JSON sent as the "json" form field, and the
 * ids its response is mapped by.
 */
public class Req {
    public String url;
    public JSONObject params;
    public boolean encode;
    public ReqHeader header;
    public int reqID;
    public int bizType;
    public String method;
}
