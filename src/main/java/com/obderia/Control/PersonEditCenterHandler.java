package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PersonEditCenterHandler extends Handler
{

	public void handleMessage(Message message)
	{
		switch(message.what)
		{
		case 0:
			activity.submitUserInfo();
			return;

		default:
			break;
		}
	}

	final PersonEditCenterActivity activity;

	 PersonEditCenterHandler(PersonEditCenterActivity personeditcenteractivity, Looper looper)
	{
		super(looper);
		activity = personeditcenteractivity;
	}
}
