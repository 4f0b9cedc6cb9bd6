/*
 * Dialog callback that, on confirm, starts a phone call to the number held in a string resource.
 * Cancel does nothing.
 */
package com.obderia.Control;

import android.content.Intent;
import android.net.Uri;

import com.obderia.Common.util.ResourceUtil;
import com.obderia.View.CustomView.DialogCallback;

class PersonCenterCallListener implements DialogCallback
{

	@Override
	public void onCancel() {}

	@Override
	public void onConfirm()
	{
		// ACTION_CALL dials without further confirmation and needs the CALL_PHONE permission.
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + ResourceUtil.getString(0x7f0500ad)));
		activity.startActivity(intent);
	}

	final PersonCenterDetailsActivity activity;

	PersonCenterCallListener(PersonCenterDetailsActivity activity)
	{
		this.activity = activity;
	}
}
