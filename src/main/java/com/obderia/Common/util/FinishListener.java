/*
 * Callback TextCountdown's timers call once a countdown ends.
 */
package com.obderia.Common.util;

public interface FinishListener {
  void finish();
}
