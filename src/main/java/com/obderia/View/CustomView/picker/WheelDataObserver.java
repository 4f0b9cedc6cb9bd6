/*
 * Forwards adapter data-set notifications to the wheel: a change calls updateItems(false) and an
 * invalidation calls updateItems(true).
 */
package com.obderia.View.CustomView.picker;

import android.database.DataSetObserver;

/**
 * View cache data observer
 */
class WheelDataObserver extends DataSetObserver {
    final WheelView wheel;

    WheelDataObserver(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged() {
        wheel.updateItems(false);
    }

    @Override
    public void onInvalidated() {
        wheel.updateItems(true);
    }
}
