/*
 * Wraps one of two countdown timers for a TextView: the four-argument constructor uses fixed
 * string resources around the seconds, while the six-argument one uses the prefix and suffix
 * fields, which the timer reads on every tick. start disables the view and cancel re-enables it;
 * the timers read the listener and callback fields when counting ends.
 */
package com.obderia.Common.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

public class TextCountdown {

  // region Members
  private CountDownTimer timer;
  private TextView textView;
  public String prefix = "", suffix = "";
  OnCountdownCallback callback;
  FinishListener finishListener;

  // endregion

  // region Constructor

  public TextCountdown(TextView textView, String finishText, int time, int interval) {
    this.textView = textView;
    timer =
        new TextCountdownTimer(this, time * 1000, (interval * 1000) - 10, textView, finishText);
  }

  public TextCountdown(TextView textView, String finishText, String prefix, String suffix,
                       int time, int interval) {
    this.textView = textView;
    // Null or empty affixes leave the fields as empty strings, so the tick text never contains the
    // word null.
    if (!TextUtils.isEmpty(prefix))
      this.prefix = prefix;
    if (!TextUtils.isEmpty(suffix))
      this.suffix = suffix;

    timer = new AffixCountdownTimer(this, time * 1000, (interval * 1000) - 10, textView, finishText);
  }

  // endregion

  // region Methods
  public void start() {
    textView.setEnabled(false);
    timer.start();
  }

  public void cancel() {
    textView.setEnabled(true);
    timer.cancel();
  }

  public void setFinishListener(FinishListener listener) {
    finishListener = listener;
  }

  public void setCallback(OnCountdownCallback callback) {
    this.callback = callback;
  }
  // endregion
}
