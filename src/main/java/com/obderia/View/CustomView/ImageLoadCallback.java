/*
 * Receives a finished load. ImageViewLoadListener implements it and passes the result on to
 * another one.
 */
package com.obderia.View.CustomView;

import android.graphics.Bitmap;

/**
 * Told on the UI thread when a load ends; bitmap is null when it failed.
 */
public interface ImageLoadCallback {
    void onComplete(Bitmap bitmap);
}
