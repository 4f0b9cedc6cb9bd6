/*
 * Vibrates the device through the system vibrator service, keeping the last fetched Vibrator in a
 * static field so that cancelVibration can stop it; cancelling does nothing before the first
 * vibrate call.
 */
package com.obderia.Common.util;

import android.app.Service;
import android.os.Vibrator;

import com.obderia.ObdeRiaApplication;

public class VibratorUtil {

	public static Vibrator vibrator;

	public static void vibrate(long milliseconds) {
		vibrator = (Vibrator) ObdeRiaApplication.getInstance()
				.getSystemService(Service.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(milliseconds);
		}
	}

	public static void cancelVibration() {
		if (vibrator != null) {
			vibrator.cancel();
		}
	}
}
