/*
 * Answers the image-source picker in FeedbackActivity: item 0 opens the gallery through the
 * activity, item 1 launches the camera, and any other index is ignored.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.obderia.View.CustomView.ItemSelectListener;

class FeedbackPickCallback implements ItemSelectListener {
    final FeedbackActivity activity;

    FeedbackPickCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String element) {
        switch (index) {
            case 0:
                activity.openGallery();
                break;
            case 1:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes the full image into photoFile instead
                // of returning it in the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                // The activity's result handling must match request code 10.
                activity.startActivityForResult(intent, 10);
                break;
        }
    }
}
