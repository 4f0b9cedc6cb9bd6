/*
 * Reads the app's version and the device's identity through the application singleton's package
 * manager and telephony service. The version getters swallow a package lookup failure and return 0
 * or an empty string instead; getPlatform always returns a fixed label.
 */
package com.obderia.Common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.obderia.ObdeRiaApplication;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class DeviceInfoUtil {
  public static float defaultValue = 0;

  public static int getVersionCode() {
    int v = 0;
    try {
      v =
          ObdeRiaApplication
              .getInstance()
              .getPackageManager()
              .getPackageInfo(ObdeRiaApplication.getInstance().getPackageName(), 0).versionCode;
    } catch (NameNotFoundException e) {
    }
    return v;
  }

  public static String getVersionName() {
    String v = "";
    try {
      v =
          ObdeRiaApplication
              .getInstance()
              .getPackageManager()
              .getPackageInfo(ObdeRiaApplication.getInstance().getPackageName(), 0).versionName;
    } catch (NameNotFoundException e) {

    }
    return v;
  }

  public static String getDeviceId() {
    TelephonyManager tm =
        (TelephonyManager) ObdeRiaApplication.getInstance().getSystemService(
            Context.TELEPHONY_SERVICE);
    // When the device id is null the subscriber id is returned instead, which may itself be null.
    String s = tm.getDeviceId();
    if (s == null)
      s = tm.getSubscriberId();

    return s;
  }

  public static String getPlatform() {
    return "android";
  }


}
