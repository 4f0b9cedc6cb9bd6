/*
 * Forwards a bottom-list selection to the caller's listener, then clears FragmentDialogManager's
 * bottomListDialog field; the listener must be non-null, as it is called without a check.
 */
package com.obderia.Common.util;

import com.obderia.View.CustomView.ItemSelectListener;

class ItemSelectProxy implements ItemSelectListener {
  final ItemSelectListener callback;
  final FragmentDialogManager outer;

  ItemSelectProxy(FragmentDialogManager outer,
      ItemSelectListener callback) {
    this.outer = outer;
    this.callback = callback;
  }

  @Override
  public void onItemSelected(int index, String data) {
    callback.onItemSelected(index, data);
    outer.bottomListDialog = null;
  }
}
