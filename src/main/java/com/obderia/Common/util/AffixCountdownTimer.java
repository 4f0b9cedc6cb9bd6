/*
 * Drives a TextCountdown built with a prefix and suffix: each tick writes the owner's prefix, the
 * whole seconds left and the owner's suffix into the TextView. On finish it re-enables the view,
 * shows the finish text, then calls the owner's finish listener and completion callback when each
 * is set.
 */
package com.obderia.Common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

class AffixCountdownTimer extends CountDownTimer {
  final TextView textView;
  final String finishText;
  final TextCountdown owner;

  AffixCountdownTimer(TextCountdown owner, long millisInFuture, long countDownInterval,
                      TextView textView, String finishText) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
    this.textView = textView;
    this.finishText = finishText;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The added 15 ms lets a tick that lands a few milliseconds short of a whole second still show
    // that second: 59990 ms gives 60005 / 1000 = 60.
    long seconds = (millisUntilFinished + 15) / 1000;
    textView.setText(owner.prefix + seconds + owner.suffix);
  }

  @Override
  public void onFinish() {
    textView.setEnabled(true);
    textView.setText(finishText);
    if (owner.finishListener != null)
      owner.finishListener.finish();
    if (owner.callback != null)
      owner.callback.onComplete();
  }
}
