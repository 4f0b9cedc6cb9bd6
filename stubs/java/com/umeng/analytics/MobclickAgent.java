package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (closed vendor SDK): accepts the page events
 * and sends nothing.
 */
public class MobclickAgent {
    /**
     * All methods here do nothing; the SDK records and sends these events.
     */
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
