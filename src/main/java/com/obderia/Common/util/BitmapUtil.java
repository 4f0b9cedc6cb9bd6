package com.obderia.Common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads picked or taken photos scaled down for upload, and writes them as JPEG.
 */
public class BitmapUtil {

  /** Longest side, in pixels, a decoded photo is scaled down to (by powers of two). */
  static final int MAX_SIDE = 1280;

  /** Decodes the file, or returns null when it is no image. */
  public static Bitmap decodeFile(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize = 1;
    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
      options.inSampleSize *= 2;
    }
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(path, options);
  }

  public static Bitmap loadBitmap(String path) {
    return decodeFile(path);
  }

  /** Writes the bitmap as JPEG; false when there is none or the file can't be written. */
  public static boolean saveBitmap(Bitmap bitmap, String path) {
    if (bitmap == null) {
      return false;
    }
    try (FileOutputStream out = new FileOutputStream(path)) {
      return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }

  /** The file path behind a picked image: a file uri's own path, else the media store's. */
  public static String getImagePath(Context context, Uri uri) {
    if ("file".equals(uri.getScheme())) {
      return uri.getPath();
    }
    String path = null;
    Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
      }
      cursor.close();
    }
    return path;
  }
}
