/*
 * Runnable that calls refresh() on OilCardMainActivity's listView when run, so a refresh can be
 * posted.
 */
package com.obderia.Control;

class OilCardMainRefreshRunnable implements Runnable
{

	public void run()
	{
		activity.listView.refresh();
	}

	final OilCardMainActivity activity;

	 OilCardMainRefreshRunnable(OilCardMainActivity activity)
	{
		this.activity = activity;
	}
}
