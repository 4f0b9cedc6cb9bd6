/*
 * Timer behind TextCountdown's four-argument constructor: each tick shows the whole seconds left
 * between two string resources, using the same +15 ms rounding, and on finish it re-enables the
 * view and restores the finish text.
 */
package com.obderia.Common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.obderia.R;

class TextCountdownTimer extends CountDownTimer {
  final TextView textView;
  final String finishText;
  final TextCountdown owner;

  TextCountdownTimer(TextCountdown owner, long millisInFuture, long countDownInterval,
      TextView textView, String finishText) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
    this.textView = textView;
    this.finishText = finishText;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    long seconds = (millisUntilFinished + 15) / 1000;
    textView.setText(ResourceUtil.getString(R.string.public_resend_code_countdown_prefix)
        + seconds + ResourceUtil.getString(R.string.public_resend_code_countdown_suffix));
  }

  @Override
  public void onFinish() {
    textView.setEnabled(true);
    textView.setText(finishText);
    // Unlike the affix timer, finish calls only the finish listener, never the owner's completion
    // callback.
    if (owner.finishListener != null)
      owner.finishListener.finish();
  }
}
