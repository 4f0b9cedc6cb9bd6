/*
 * Ends DoubleBackExit's two-second window by clearing the pending flag and cancelling the hint
 * toast.
 */
package com.obderia.Common.util;

class ResetExitRunnable implements Runnable {
  final DoubleBackExit owner;

  ResetExitRunnable(DoubleBackExit owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.exitPending = false;
    if (owner.toast != null)
      owner.toast.cancel();
  }
}
