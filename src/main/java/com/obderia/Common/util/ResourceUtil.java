package com.obderia.Common.util;

import android.util.SparseArray;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String lookups, text checks and the app's folders.
 */
public class ResourceUtil {

  private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
  private static final Pattern SPECIAL = Pattern.compile("[^0-9a-zA-Z\\u4e00-\\u9fa5]");

  public static String getString(int resId) {
    return ObdeRiaApplication.getInstance().getString(resId);
  }

  public static String getResourceString(int resId) {
    return getString(resId);
  }

  public static boolean isEmpty(String text) {
    return text == null || "".equals(text);
  }

  /** True when the text is Chinese characters only. */
  public static boolean isChinese(String text) {
    return text != null && CHINESE.matcher(text).matches();
  }

  /** True when the text holds anything but letters, digits and Chinese characters. */
  public static boolean hasSpecialChar(String text) {
    return text != null && SPECIAL.matcher(text).find();
  }

  public static boolean containsSpecialChars(String text) {
    return hasSpecialChar(text);
  }

  public static String getDisplayName(String text) {
    return text == null ? "" : text;
  }

  /**
   * The order status text the backend sends, as the code the order tabs use: 1 dispatching,
   * 2 wait pickup, 3 wait delivery, 4 delivered, 5 cancelled, 8 wait evaluation, 9 evaluated;
   * 0 for any other text.
   */
  public static int getStatusCode(String status) {
    String[] texts = {Constants.InTheCar, Constants.ToPickUpTheGoods, Constants.Undetermined,
        Constants.Arrived, Constants.Canceled, Constants.Prospective, Constants.HaveEvaluation};
    int[] codes = {1, 2, 3, 4, 5, 8, 9};
    for (int i = 0; i < texts.length; i++) {
      if (texts[i].equals(status)) {
        return codes[i];
      }
    }
    return 0;
  }

  /** Appends the values of src to dst in key order. */
  @SuppressWarnings("unchecked")
  public static void addAll(SparseArray src, List dst) {
    for (int i = 0; i < src.size(); i++) {
      dst.add(src.valueAt(i));
    }
  }

  public static void appendAll(SparseArray src, List dst) {
    addAll(src, dst);
  }

  /** The app's own folder for photos, crops and uploads, created on first use. */
  public static String getCacheDirPath() {
    File base = ObdeRiaApplication.getInstance().getExternalFilesDir(null);
    File dir = new File(base != null ? base : ObdeRiaApplication.getInstance().getFilesDir(), Constants.ObdeRiaPath);
    dir.mkdirs();
    return dir.getAbsolutePath();
  }

  public static String getImageDir() {
    return getCacheDirPath();
  }

  public static String getPhotoDir() {
    return getCacheDirPath();
  }

  public static String getSavePath() {
    return getCacheDirPath();
  }
}
