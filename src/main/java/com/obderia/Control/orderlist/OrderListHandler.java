/*
 * Ties posted runnables to the looper passed in, so work queued from any thread runs there.
 */
package com.obderia.Control.orderlist;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The fragment's handler. Messages sent to it are ignored; only posted runnables run.
 */
class OrderListHandler extends Handler {
    final OrderListFragment owner;

    OrderListHandler(OrderListFragment owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
