/*
 * Wraps one SharedPreferences file, named by prefsName, for string and int values. The mobile and
 * password entries pass through ClassUnits.encode on save and ClassUnits.decode on read.
 * encryptStoredCredentials works on the same "Default" file directly and rewrites those two
 * entries in encoded form.
 */
package com.obderia.Common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.business.so.ClassUnits;

/**
 * preferences store, mobile and password entries are encoded
 */
public class PrefsStore {

	public String prefsName;

	private PrefsStore(String prefsName) {
		this.prefsName = prefsName;
	}

	/**
	 * Each call builds a new instance over the same "Default" file, so instances share stored data
	 * but no object state.
	 */
	public static PrefsStore getDefault() {
		return new PrefsStore("Default");
	}

	/**
	 * save a string key-value pair, mobile and password values are encoded
	 */
	public boolean saveString(Context context, String key, String value) {
		SharedPreferences.Editor preferencesEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
				.edit();
		// Keys are compared by reference, so encoding applies when the caller passes the Constants
		// fields themselves; a null value is stored as it is.
		if ((Constants.mobile == key || Constants.userPassword == key) && value != null) {
			preferencesEditor.putString(key, ClassUnits.encode(value));
		} else {
			preferencesEditor.putString(key, value);
		}
		// commit writes synchronously and returns whether the write succeeded.
		return preferencesEditor.commit();
	}

	public String getString(Context context, String key) {
		return getStringOrDefault(context, key, null);
	}

	/**
	 * get a string value, mobile and password values are decoded
	 */
	public String getStringOrDefault(Context context, String key, String defaultCacheString) {
		SharedPreferences sh = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

		// Decoding is skipped for a null or empty result, which is returned unchanged.
		if ((Constants.mobile == key || Constants.userPassword == key)
				&& (sh.getString(key, defaultCacheString) != null && !"".equals(sh.getString(key, defaultCacheString)))) {
			return ClassUnits.decode(sh.getString(key, defaultCacheString));
		}
		return sh.getString(key, defaultCacheString);
	}

	public boolean saveInt(Context context, String key, int value) {
		SharedPreferences.Editor preferencesEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
				.edit();
		preferencesEditor.putInt(key, value);
		return preferencesEditor.commit();
	}

	public int getInt(Context context, String key, int defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return sp.getInt(key, defaultValue);
	}

	/**
	 * encrypt stored mobile / password entries in-place
	 */
	public static void encryptStoredCredentials() {
		SharedPreferences sh = ObdeRiaApplication.getInstance().getSharedPreferences("Default", Context.MODE_PRIVATE);
		String mobileStored = sh.getString(Constants.mobile, null);
		// Proceeds only when the stored mobile is exactly 11 characters; otherwise nothing is
		// written. The password is re-encoded only together with the mobile.
		if (mobileStored == null || mobileStored.length() != 11) {
			return;
		}
		SharedPreferences.Editor editor = sh.edit();
		editor.putString(Constants.mobile, ClassUnits.encode(mobileStored));
		String pwdStored = sh.getString(Constants.userPassword, null);
		if (pwdStored != null && !"".equals(pwdStored)) {
			editor.putString(Constants.userPassword, ClassUnits.encode(pwdStored));
		}
		editor.commit();
	}

}
