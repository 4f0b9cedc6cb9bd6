/*
 * Handles the photo source choice on the re-edit screen. Position 0 hands off to the activity's
 * image picker, and position 1 starts the camera with request code 10 to write a new file. Other
 * positions do nothing.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;

import com.obderia.Common.util.ResourceUtil;
import com.obderia.View.CustomView.ItemSelectListener;

import java.io.File;

class RePersonEditCenterPhotoListener implements ItemSelectListener {

    final RePersonEditCenterActivity activity;

    RePersonEditCenterPhotoListener(final RePersonEditCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final int position, final String data) {
        switch (position) {
            case 0:
                activity.pickImage();
                break;
            case 1:
                // The file name is the current time in milliseconds plus ".jpg" under the photo
                // directory, so each capture gets a new name.
                final File takePhoto = new File(ResourceUtil.getPhotoDir() + File.separator + (System.currentTimeMillis()) + ".jpg");
                // The path is recorded at photoIndex before the camera starts, and the camera is
                // told to write to this same file through the "output" extra.
                activity.cropPaths[activity.photoIndex] = takePhoto.getAbsolutePath();
                final Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                cameraIntent.putExtra("output", Uri.fromFile(takePhoto));
                cameraIntent.putExtra("android.intent.extra.videoQuality", 0);
                activity.startActivityForResult(cameraIntent, 10);
                break;
        }
    }
}
