/*
 * Completion hook that only the prefix-and-suffix countdown timer calls on finish.
 */
package com.obderia.Common.util;

public interface OnCountdownCallback {
  void onComplete();
}
