/*
 * Lazily created singleton for network state. initModelAsync starts ModelInitTask on a new thread.
 * That task uses resolveHost to turn the API domain into an IP address and calls
 * setInitialized(true) once the model is set up. The handler receives message 1 on success or
 * message 2 when the lookup fails. isNetworkAvailable reports whether an active connection exists.
 */
package com.obderia.Common.session;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.obderia.ObdeRiaApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkHelper {
    private static NetworkHelper instance;
    /**
     * ModelInitTask sets this to true; both the public field and its accessors read or write the
     * same value.
     */
    public boolean initialized = false;
    public boolean getInitialized() {
        return initialized;
    }
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
    public static NetworkHelper getInstance() {
        if (instance == null) {
            instance = new NetworkHelper();
        }
        return instance;
    }

    public void initModelAsync(final Handler handler) {
        // Each call starts a new thread, which reports back only through handler.
        new Thread(new ModelInitTask(this,handler)).start();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) ObdeRiaApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nw = null;
        if (cm != null) {
            nw = cm.getActiveNetworkInfo();
        }
        // Gives false when there is no connectivity service, no active network, or the active
        // network is not connected.
        return nw!=null && nw.isConnected();
    }

    /**
     * Returns the address string, or "" when the lookup fails. Only UnknownHostException sends
     * message 2; for example, an unknown domain returns "" with what=2.
     */
    public String resolveHost(String domain,Handler handler) {
        InetAddress rootServer = null;
        try {
            rootServer = InetAddress.getByName(domain);
        } catch (UnknownHostException e) {
            handler.sendEmptyMessage(2);
        }
        return rootServer == null ? "" :
                rootServer.getHostAddress() == null ? "" :
                        rootServer.getHostAddress();
    }
}
