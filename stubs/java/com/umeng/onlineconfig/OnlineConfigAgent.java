package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for the Umeng online-config SDK's OnlineConfigAgent (closed vendor SDK): a parameter is
 * the system property "stub." + its key (stub.update for "update").
 */
public class OnlineConfigAgent {
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    /**
     * Does nothing here, while the SDK fetches the parameters from its server.
     */
    public void updateOnlineConfig(Context context) {
    }

    /** The value of a parameter; "" when none is set. */
    public String getConfigParams(Context context, String key) {
        return System.getProperty("stub." + key, "");
    }
}
