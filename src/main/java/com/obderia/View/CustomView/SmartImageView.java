/*
 * Shows a rectangular ImageView whose image is loaded on a background thread. Each URL and contact
 * overload wraps its input as an ImageSource and calls the matching setImage overload, and all of
 * these end in the four-argument setImage. That method applies the default resource at once,
 * cancels the view's previous ImageLoadTask, and submits a new task with an ImageViewLoadListener
 * that carries the fallback resource and the callback. The static pool belongs to this class and
 * is separate from SmartCircleImageView's pool.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {
    /**
     * Four threads are shared across all SmartImageView instances; any further loads queue until a
     * thread is free.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(4);

    private ImageLoadTask loader;


    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String pUrl) {
        setImage(new UrlImageSource(pUrl));
    }

    public void setImageUrl(String pUrl, ImageLoadCallback pCallback) {
        setImage(new UrlImageSource(pUrl), pCallback);
    }

    public void setImageUrl(String pUrl, Integer pDefaultResId) {
        setImage(new UrlImageSource(pUrl), pDefaultResId);
    }

    public void setImageUrl(String pUrl, Integer pDefaultResId, ImageLoadCallback pCallback) {
        setImage(new UrlImageSource(pUrl), pDefaultResId, pCallback);
    }

    public void setImageUrl(String pUrl, Integer pFallbackResId, Integer pDefaultResId) {
        setImage(new UrlImageSource(pUrl), pFallbackResId, pDefaultResId);
    }

    public void setImageUrl(String pUrl, Integer pFallbackResId, Integer pDefaultResId,
            ImageLoadCallback pCallback) {
        setImage(new UrlImageSource(pUrl), pFallbackResId, pDefaultResId, pCallback);
    }

    public void setImageContact(long pContactId) {
        setImage(new ContactPhotoLoader(pContactId));
    }

    public void setImageContact(long pContactId, Integer pDefaultResId) {
        setImage(new ContactPhotoLoader(pContactId), pDefaultResId);
    }

    public void setImageContact(long pContactId, Integer pFallbackResId, Integer pDefaultResId) {
        setImage(new ContactPhotoLoader(pContactId), pFallbackResId, pDefaultResId);
    }

    /**
     * No placeholder and no fallback are set, so the existing drawable remains while loading.
     */
    public void setImage(ImageSource pSource) {
        setImage(pSource, null, null, null);
    }

    public void setImage(ImageSource pSource, ImageLoadCallback pCallback) {
        setImage(pSource, null, null, pCallback);
    }

    /**
     * One id serves as both the placeholder and the fallback.
     */
    public void setImage(ImageSource pSource, Integer pDefaultResId) {
        setImage(pSource, pDefaultResId, pDefaultResId, null);
    }

    public void setImage(ImageSource pSource, Integer pDefaultResId, ImageLoadCallback pCallback) {
        setImage(pSource, pDefaultResId, pDefaultResId, pCallback);
    }

    public void setImage(ImageSource pSource, Integer pFallbackResId, Integer pDefaultResId) {
        setImage(pSource, pFallbackResId, pDefaultResId, null);
    }

    public void setImage(ImageSource pSource, Integer pFallbackResId, Integer pDefaultResId,
            ImageLoadCallback pCallback) {
        // A null default leaves the current drawable as it is; otherwise the resource is shown
        // before loading starts.
        if (pDefaultResId != null) {
            setImageResource(pDefaultResId);
        }

        // Only the latest request is kept: an earlier task is cancelled and dropped before its
        // replacement is created.
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
        loader = new ImageLoadTask(getContext(), pSource);
        // ImageViewLoadListener receives pFallbackResId and the optional callback; both may be null.
        loader.setOnCompleteListener(new ImageViewLoadListener(this, pFallbackResId, pCallback));
        // Submission returns at once, and the listener receives the result when the load
        // completes.
        executor.execute(loader);
    }

}
