/*
 * Disables a button while a ButtonCountdownTimer counts down and re-enables it on cancel; the
 * timer reads the listener field when counting ends.
 */
package com.obderia.Common.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class ButtonCountdown {
  private CountDownTimer timer;
  private Button button;
  OnFinishListener listener;

  public ButtonCountdown(Button button, String text, int time, int interval) {
    this.button = button;
    // Seconds become milliseconds in int arithmetic, and the interval is shortened by 10 ms, so
    // interval 1 ticks every 990 ms.
    timer =
        new ButtonCountdownTimer(this, time * 1000, (interval * 1000) - 10, button, text);
  }

  public void start() {
    button.setEnabled(false);
    timer.start();
  }

  public void cancel() {
    button.setEnabled(true);
    timer.cancel();
  }

  public void setListener(OnFinishListener listener) {
    this.listener = listener;
  }
}
