/*
 * Callback ButtonCountdown's timer calls after the countdown ends and the button is re-enabled.
 */
package com.obderia.Common.util;

public interface OnFinishListener {
  void onFinish();
}
