/*
 * Formats a Timestamp with a caller-supplied pattern, building a new SimpleDateFormat on each call
 * in the default locale and time zone.
 */
package com.obderia.Common.util;

import android.annotation.SuppressLint;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class DateFormatUtil {
  @SuppressLint("SimpleDateFormat")
  public static String formatTimestamp(Timestamp timestamp, String pattern) {
    SimpleDateFormat sd1 = new SimpleDateFormat(pattern);
    return sd1.format(timestamp);
  }
}
