/*
 * Shows a circular image that is loaded on a background thread. Each URL or contact overload wraps
 * its argument in a UrlImageSource or a ContactPhotoLoader and calls the matching setImage
 * overload. All of these end in the four-argument setImage, which shows the default resource at
 * once and cancels any earlier ImageLoadTask. It then submits a new task whose
 * CircleImageLoadListener holds the fallback resource and the callback. Tasks run on a pool shared
 * by every instance of this class.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartCircleImageView extends CircleImageView {
    /**
     * The pool is static with four threads, so all circle views share it, and any requests beyond
     * four wait in the pool's queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(4);

    private ImageLoadTask loader;

    public SmartCircleImageView(Context context) {
        super(context);
    }

    public SmartCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartCircleImageView(Context context, AttributeSet attrs, int defStyle) {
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
     * With no resource ids, the current image stays on screen until the load finishes.
     */
    public void setImage(ImageSource pSource) {
        setImage(pSource, null, null, null);
    }

    public void setImage(ImageSource pSource, ImageLoadCallback pCallback) {
        setImage(pSource, null, null, pCallback);
    }

    /**
     * The single-resource overloads pass the same id as both the fallback and the default.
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
        // The placeholder is set on the calling thread before the task is submitted.
        if (pDefaultResId != null) {
            setImageResource(pDefaultResId);
        }

        // The previous task is cancelled and released before a new one is made, so each view holds
        // at most one pending load.
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
        loader = new ImageLoadTask(getContext(), pSource);
        // CircleImageLoadListener receives pFallbackResId and the optional callback; both may be null.
        loader.setOnCompleteListener(new CircleImageLoadListener(this, pFallbackResId, pCallback));
        // The task runs on a pool thread, never on the calling thread.
        executor.execute(loader);
    }


}
