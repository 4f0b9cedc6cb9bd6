package com.obderia.View.CustomView.picker;

/**
 * Scrolling listener interface
 */
public interface WheelScrollCallback {
    /**
     * Scrolling callback called when scrolling is performed.
     *
     * @param distance the distance to scroll
     */
    void onScrollBy(int distance);

    /**
     * Starting callback called when scrolling is started
     */
    void onScrollStart();

    /**
     * Finishing callback called after justifying
     */
    void onScrollEnd();

    /**
     * Callback called when the wheel should come to rest on an item
     */
    void onJustify();
}
