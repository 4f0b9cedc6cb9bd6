/*
 * Handles messages on the supplied looper's thread and submits the activity's user info for
 * message code 0.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PersonEditCenterSubmitHandler extends Handler
{

	public void handleMessage(Message message)
	{
		switch(message.what)
		{
		case 0:
			activity.submitUserInfo();
			return;

		// Any other message code is ignored.
		default:
			break;
		}
	}

	final PersonEditCenterActivity activity;

	 PersonEditCenterSubmitHandler(PersonEditCenterActivity personeditcenteractivity, Looper looper)
	{
		super(looper);
		activity = personeditcenteractivity;
	}
}
