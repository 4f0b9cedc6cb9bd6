/*
 * Four callbacks: one for reaching and one for leaving each end of the scroll range.
 */
package com.obderia.View.CustomView;

/**
 * Edge state of a HorizontalScrollViewForMenu.
 */
public interface ScrollStateListener {
    void onReachStart();

    void onLeaveStart();

    void onReachEnd();

    void onLeaveEnd();
}
