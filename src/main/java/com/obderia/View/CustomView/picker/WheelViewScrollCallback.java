/*
 * Connects ScrollController events to a WheelView, keeping its scrolling flag and scrollDistance
 * up to date.
 */
package com.obderia.View.CustomView.picker;

/**
 * Default scrolling listener
 */
class WheelViewScrollCallback implements WheelScrollCallback {
    final WheelView wheel;

    WheelViewScrollCallback(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onScrollStart() {
        wheel.scrolling = true;
        wheel.onScrollStarted();
    }

    @Override
    public void onScrollBy(int delta) {
        wheel.scrollBy(delta);
        int height = wheel.getHeight();
        // Clamps scrollDistance to plus or minus the view height and stops the running Scroller.
        // For example, height 300 and distance 320 leave 300.
        if (wheel.scrollDistance > height) {
            wheel.scrollDistance = height;
            wheel.scrollController.stopScroll();
        } else if (wheel.scrollDistance < -height) {
            wheel.scrollDistance = -height;
            wheel.scrollController.stopScroll();
        }
    }

    @Override
    public void onScrollEnd() {
        if (wheel.scrolling) {
            wheel.onScrollFinished();
            wheel.scrolling = false;
        }
        // Reset after every end, so the next gesture starts from a zero offset.
        wheel.scrollDistance = 0;
        wheel.invalidate();
    }

    @Override
    public void onJustify() {
        // adjust items
        if (Math.abs(wheel.scrollDistance) > 1) {
            // A time of 0 makes smoothScrollBy use its 1000 ms default. Offsets of one pixel or
            // less are left as they are.
            wheel.scrollController.smoothScrollBy(wheel.scrollDistance, 0);
        }
    }
}
