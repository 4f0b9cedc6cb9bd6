/*
 * Drives ButtonCountdown: each tick writes the whole seconds left, rounded with the same +15 ms
 * step as the other timers, followed by a fixed suffix. On finish it re-enables the button,
 * restores the finish text and calls the owner's listener if one is set.
 */
package com.obderia.Common.util;

import android.os.CountDownTimer;
import android.widget.Button;

class ButtonCountdownTimer extends CountDownTimer {
  final Button button;
  final String finishText;
  final ButtonCountdown owner;

  ButtonCountdownTimer(ButtonCountdown owner, long millisInFuture, long countDownInterval,
      Button button, String finishText) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
    this.button = button;
    this.finishText = finishText;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    long seconds = (millisUntilFinished + 15) / 1000;
    button.setText(seconds + "秒");
  }

  @Override
  public void onFinish() {
    button.setEnabled(true);
    button.setText(finishText);
    if (owner.listener != null)
      owner.listener.onFinish();
  }
}
