package com.obderia.View.CustomView;

import android.graphics.Bitmap;

/**
 * Shows a loaded bitmap in a SmartCircleImageView, or the fallback resource when the load failed,
 * then tells the caller's callback.
 */
class CircleImageLoadListener implements ImageLoadCallback {

    final SmartCircleImageView view;
    /** Shown when the load gives no bitmap; the views pass it in the slot named pWidth. */
    final Integer fallbackResId;
    final ImageLoadCallback callback;

    CircleImageLoadListener(SmartCircleImageView view, Integer fallbackResId, ImageLoadCallback callback) {
        this.view = view;
        this.fallbackResId = fallbackResId;
        this.callback = callback;
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (fallbackResId != null) {
            view.setImageResource(fallbackResId);
        }
        if (callback != null) {
            callback.onComplete(bitmap);
        }
    }
}
