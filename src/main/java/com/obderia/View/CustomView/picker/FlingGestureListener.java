/*
 * Turns a fling into a Scroller fling on the owning ScrollController and starts the controller's
 * scroll message loop.
 */
package com.obderia.View.CustomView.picker;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener
 */
class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ScrollController owner;

    FlingGestureListener(ScrollController controller) {
        owner = controller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        owner.scrollOffset = 0;
        // The cast binds before the division, so velocityY 2001 gives -2001/2 = -1000. Y starts
        // from a reset offset of 0 with practically no bounds, and X stays at 0.
        owner.scroller.fling(0, owner.scrollOffset, 0, (int) -velocityY / 2, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        owner.scheduleMessage(owner.scrollMessage);
        return true;
    }
}
