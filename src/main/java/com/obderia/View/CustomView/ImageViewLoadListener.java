/*
 * Bridges ImageLoadTask to an ImageView. The task calls onComplete on the main thread, which
 * updates the view and then forwards the same bitmap, null included, to the wrapped callback.
 */
package com.obderia.View.CustomView;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap in a SmartImageView or SmartCircleImageView, or the fallback resource when
 * the load failed, then tells the caller's callback.
 */
class ImageViewLoadListener implements ImageLoadCallback {

    final ImageView view;
    /** Shown when the load gives no bitmap. */
    final Integer fallbackResId;
    final ImageLoadCallback callback;

    ImageViewLoadListener(ImageView view, Integer fallbackResId, ImageLoadCallback callback) {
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
