/*
 * Reports a change in whether text is ellipsized; the flag gives the new state.
 */
package com.obderia.View.CustomView;

public interface EllipsizeListener {
    void onEllipsizeChanged(boolean ellipsized);
}
