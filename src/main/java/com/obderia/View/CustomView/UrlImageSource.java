/*
 * Fetches the URL over HttpURLConnection on the calling thread and decodes the body with
 * BitmapFactory, so callers must keep it off the main thread. Every failure path ends in null.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads and decodes the image at a URL. Returns null when the URL is empty or the load fails.
 */
public class UrlImageSource implements ImageSource {

    private String url;

    public UrlImageSource(String url) {
        this.url = url;
    }

    @Override
    public Bitmap loadPhoto(Context context) {
        if (url == null || "".equals(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Allows up to 5 s to connect and 10 s of read silence; past either, the call throws
            // and null is returned.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // The stream is closed here, before the outer finally disconnects the connection.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure lands here as null, including an error status that makes getInputStream
            // throw. A body that is not an image also gives null, from decodeStream.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
