/*
 * Runs one scroll tick per message for ScrollController. It feeds Scroller position changes to the
 * listener and re-sends the same message until the Scroller finishes.
 */
package com.obderia.View.CustomView.picker;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final ScrollController owner;

    ScrollHandler(ScrollController controller) {
        owner = controller;
    }

    @Override
    public void handleMessage(Message msg) {

        owner.scroller.computeScrollOffset();
        int currY = owner.scroller.getCurrY();
        // The delta is previous minus current position, so a move from 0 to -40 reports +40 to
        // onScrollBy.
        int delta = owner.scrollOffset - currY;
        owner.scrollOffset = currY;
        if (delta != 0) {
            owner.listener.onScrollBy(delta);
        }
        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - owner.scroller.getFinalY()) < 1) {
            currY = owner.scroller.getFinalY();
            owner.scroller.forceFinished(true);
        }
        if (!owner.scroller.isFinished()) {
            owner.handler.sendEmptyMessage(msg.what);
        } else if (msg.what == owner.scrollMessage) {
            owner.onTouchUp();
        } else {
            owner.endScroll();
        }
    }
}
