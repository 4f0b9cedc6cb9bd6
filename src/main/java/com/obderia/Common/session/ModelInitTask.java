/*
 * Runs on the background thread that NetworkHelper.initModelAsync starts. It builds a
 * NetWorkConfig, resolves the API host to an IP address, and initializes DoMainModelManager with
 * that address. It then marks NetworkHelper as initialized and sends message 1 to the handler. A
 * failed lookup sends message 2 instead.
 */
package com.obderia.Common.session;

import android.os.Handler;

import com.obderia.ObdeRiaApplication;
import com.business.model.DoMainModelManager;
import com.business.network.NetWorkConfig;

class ModelInitTask implements Runnable {
    final NetworkHelper outer;
    final Handler handler;

    ModelInitTask(NetworkHelper outer, Handler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public void run() {
        NetWorkConfig cc = new NetWorkConfig();
        cc.retries = 1;
        cc.timeout = 10*1000;
        cc.encode = "GBK";
        cc.port = 80;
        // getByName inside resolveHost makes a blocking DNS lookup, and Android forbids network
        // access on the main thread; this is why the task runs on its own thread.
        String host = NetworkHelper.getInstance().resolveHost("api.freight.example",handler);
        // An unresolved host has already sent failure message 2; a later call resolves it again.
        if ("".equals(host)) {
            return;
        }
        cc.url.add("http://" + host);
        try {
            // A failure here is only printed, and the code carries on, so initialized is still set
            // and message 1 is still sent.
            DoMainModelManager.initDoMainModel(ObdeRiaApplication.getContext(), cc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DoMainModelManager.setDebugger(true);
        NetworkHelper.getInstance().setInitialized(true);
        handler.sendEmptyMessage(1);
    }
}
