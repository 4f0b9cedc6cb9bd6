/*
 * Wraps a DialogCallback so confirm and cancel events are forwarded only when the wrapped callback
 * is non-null, letting callers of FragmentDialogManager's confirm methods pass null.
 */
package com.obderia.Common.util;

import com.obderia.View.CustomView.DialogCallback;

class ConfirmCallbackProxy implements DialogCallback {
  final FragmentDialogManager outer;
  final DialogCallback callback;

  ConfirmCallbackProxy(FragmentDialogManager outer, DialogCallback callback) {
    this.outer = outer;
    this.callback = callback;
  }

  @Override
  public void onConfirm() {
    if (callback != null)
      callback.onConfirm();
  }

  @Override
  public void onCancel() {
    if (callback != null)
      callback.onCancel();
  }
}
