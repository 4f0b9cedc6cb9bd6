package com.obderia.View.CustomView;

/**
 * The ImageViewLoadListener of a SmartCircleImageView.
 */
class CircleImageLoadListener extends ImageViewLoadListener {

    CircleImageLoadListener(SmartCircleImageView view, Integer fallbackResId, ImageLoadCallback callback) {
        super(view, fallbackResId, callback);
    }
}
