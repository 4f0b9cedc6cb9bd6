package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateAgent (closed vendor SDK, not served by any
 * registry). A check answers "no update" (status 1, a response with version null) on the main
 * looper, to the listener set by then.
 */
public class UmengUpdateAgent {
    /** The status of a check that found no newer version. */
    static final int NO_UPDATE = 1;
    private static UmengUpdateListener updateListener;
    private static String lastCheck;

    /**
     * These setters and setDialogListener ignore their arguments, while the SDK applies them to
     * later checks and dialogs.
     */
    public static void setUpdateCheckConfig(boolean check) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void update(Context context) {
        check("update");
    }

    public static void forceUpdate(Context context) {
        check("forceUpdate");
    }

    /** For tests: the check asked for last, "update" or "forceUpdate"; null before any. */
    public static String getLastCheck() {
        return lastCheck;
    }

    /** Shows nothing: there is never an update to offer. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void check(String kind) {
        lastCheck = kind;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) updateListener.onUpdateReturned(NO_UPDATE, new UpdateResponse());
            }
        });
    }
}
