package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's SDKInitializer (closed vendor SDK): nothing to set up. */
public class SDKInitializer {
    /**
     * Does nothing here; Baidu's initializer sets up the map engine.
     */
    public static void initialize(Context context) {
    }
}
