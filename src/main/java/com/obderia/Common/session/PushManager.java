/*
 * Lazily created singleton that registers the app with MiPush. Registration happens only when the
 * calling process is the app's main process, which the code detects by matching both the current
 * pid and the package name against the running process list.
 */
package com.obderia.Common.session;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.obderia.ObdeRiaApplication;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * push pull 管理器
 */
public class PushManager {
    private static PushManager instance;
    public static boolean enabled = true;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }
    public void registerPush() {
        if (isMainProcess()) {
            MiPushClient.registerPush(ObdeRiaApplication.getContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    /**
     * A secondary process is named with a suffix after the package name, as in "pkg:remote". Its
     * name does not equal the package name, so it gives false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) ObdeRiaApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = ObdeRiaApplication.getContext().getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
