/*
 * Runs an ImageSource load as a Runnable on whatever executor the caller chooses, then posts the
 * result to the main looper. Cancelling sets a volatile flag, which is checked after the load and
 * again on the main thread. A cancel that lands between the two checks therefore still drops the
 * result.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads one ImageSource on a pool thread and hands the bitmap to its listener on the UI thread,
 * unless cancelled first.
 */
public class ImageLoadTask implements Runnable {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final ImageSource source;
    private ImageLoadCallback listener;
    private volatile boolean cancelled;

    public ImageLoadTask(Context context, ImageSource source) {
        // The application context is kept when there is one, so the task does not hold an activity
        // in memory while it runs.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.source = source;
    }

    public void setOnCompleteListener(ImageLoadCallback listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        final Bitmap bitmap = source != null ? source.loadPhoto(context) : null;
        if (cancelled) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && listener != null) {
                    listener.onComplete(bitmap);
                }
            }
        });
    }
}
