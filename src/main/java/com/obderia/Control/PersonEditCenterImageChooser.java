/*
 * Handles the choice in the profile image dialog: 0 opens the gallery and 1 launches the camera.
 * Any other value does nothing.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;

import com.obderia.Common.util.ResourceUtil;
import com.obderia.View.CustomView.ItemSelectListener;

import java.io.File;

class PersonEditCenterImageChooser implements ItemSelectListener
{

	@Override
	public void onItemSelected(int which,String content)
	{
		switch(which)
		{
		case 1:
			// Take a photo with the camera into a new file in the image directory
			File file = new File(ResourceUtil.getImageDir() + File.separator + System.currentTimeMillis() + ".jpg");
			// The file path is stored under pickIndex before the camera starts, so the result for
			// request code 10 can find the photo the camera wrote. Each photo gets a name from the
			// current time in milliseconds.
			activity.pickedPaths[activity.pickIndex] = file.getAbsolutePath();
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("output", Uri.fromFile(file));
			intent.putExtra("android.intent.extra.videoQuality", 0);
			activity.startActivityForResult(intent, 10);
			return;

		case 0:
			activity.openGallery();
			return;
		}
	}

	final PersonEditCenterActivity activity;

	 PersonEditCenterImageChooser(PersonEditCenterActivity activity)
	{
		this.activity = activity;
	}
}
