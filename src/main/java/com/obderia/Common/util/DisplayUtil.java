package com.obderia.Common.util;

import android.util.DisplayMetrics;

import com.obderia.ObdeRiaApplication;

public class DisplayUtil {

  // region public methods

  /**
   * This method converts dp unit to equivalent pixels, depending on device
   * density.
   * 
   * @param dp A value in dp (density independent pixels) unit. Which we need to
   *        convert into pixels
   * @return An int value to represent px equivalent to dp depending on device
   *         density
   */
  public static int dpToPx(float dp) {
    DisplayMetrics metrics = ObdeRiaApplication.getInstance().getResources().getDisplayMetrics();
    // Adding 0.5f rounds to nearest for positive values: 3dp at density 1.5 is 4.5, which gives 5.
    return (int) (dp * metrics.density + 0.5f);
  }

  /**
   * This method converts sp units to device specific pixels.
   *
   * @param sp A value in sp (scale independent pixels)
   * @return An int value to represent px equivalent to the given sp
   */
  public static int spToPx(float sp) {
    DisplayMetrics metrics = ObdeRiaApplication.getInstance().getResources().getDisplayMetrics();
    // scaledDensity includes the user's font scale, so the result changes with that setting.
    return (int) (sp * metrics.scaledDensity + 0.5f);
  }
  // endregion
}
