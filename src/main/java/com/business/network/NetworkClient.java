/*
 * Wraps the loopj AsyncHttpClient so that its retry count and connect timeout come from a
 * NetWorkConfig, with a connection cap scaled by CPU core count and a fixed response timeout;
 * initClient must run before these settings apply.
 */
package com.business.network;

import com.business.common.tools.SystemTool;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class NetworkClient extends AsyncHttpClient {

    private final String TAG = "NetworkClient";
    private NetWorkConfig netWorkConfig;

    public NetworkClient() {
        super();
    }

    /**
     * 初始化网络请求配置
     */
    public void initClient(NetWorkConfig netWorkConfig) {
        this.netWorkConfig = netWorkConfig;
        // The retry count comes from the config, with a fixed 2000 ms pause between attempts.
        setMaxRetriesAndTimeout(netWorkConfig.retries, 2000);
        setConnectTimeout(netWorkConfig.timeout);
        // Both branches allow five connections per core, e.g. 4 cores give a cap of 20.
        int core = SystemTool.getNumCores();
        if (core > 1) {
            setMaxConnections(5 * core);
        } else {
            setMaxConnections(5 * core);
        }
        // The response timeout stays at 7000 ms whatever the config says.
        setResponseTimeout(7000);

    }

    public NetWorkConfig getNetWorkConfig() {
        return netWorkConfig;
    }

    public RequestParams setRequestParams(HashMap<String, String> myParams) {
        RequestParams requestParams = new RequestParams(myParams);
        return requestParams;
    }

    public void uploadByPath(String key, String filePath) {
        File myFile = new File(filePath);
        RequestParams params = new RequestParams();
        try {
            params.put(key, myFile);
        } catch (FileNotFoundException e) {
        }


    }

    public void uploadByByte(String key, byte[] imgValue, String name) {
        RequestParams params = new RequestParams();
        // Sends the bytes as a stream, with name as the part's file name.
        params.put(key, new ByteArrayInputStream(imgValue), name);
    }

}
