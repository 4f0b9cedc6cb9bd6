package cn.sharesdk.framework;

import android.content.Context;

/** Stand-in for ShareSDK's ShareSDK (closed vendor SDK): nothing to set up. */
public class ShareSDK {
    /**
     * Does nothing here; ShareSDK's initSDK sets up the SDK before any share.
     */
    public static void initSDK(Context context) {
    }
}
