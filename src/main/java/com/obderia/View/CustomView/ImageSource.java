/*
 * Supplies one bitmap on request; ImageLoadTask passes a null result on as a failed load.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Where a SmartImageView gets its bitmap; runs off the UI thread.
 */
public interface ImageSource {
    Bitmap loadPhoto(Context context);
}
