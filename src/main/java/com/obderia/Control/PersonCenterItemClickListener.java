/*
 * Maps a tap on the person center list to the screen it opens. Positions 1 to 6 start, in order,
 * the message center, invite share, feedback, account setting, oil card cache and more screens.
 * Any other position, such as 0, is ignored.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PersonCenterItemClickListener implements AdapterView.OnItemClickListener
{

	@Override
	public void onItemClick(AdapterView adapterview, View view, int index, long l)
	{
		switch(index)
		{
		default:
			return;

		case 1:
			activity.startIntent(new Intent(activity, MessageCenterActivity.class));
			return;

		case 2:
			activity.startIntent(new Intent(activity, InviteShareActivity.class));
			return;

		case 3:
			activity.startIntent(new Intent(activity, FeedbackActivity.class));
			return;

		case 4:
			activity.startIntent(new Intent(activity, AccountSettingActivity.class));
			return;

		case 5:
			activity.startIntent(new Intent(activity, OilCardCacheActivity.class));
			return;

		case 6:
			activity.startIntent(new Intent(activity, MoreActivity.class));
			break;
		}
	}

	final PersonCenterActivity activity;

	PersonCenterItemClickListener(PersonCenterActivity activity)
	{
		this.activity = activity;
	}
}
