/*
 * Runnable that asks OrderTrackActivity to plan its route again when run, so a re-plan can be
 * posted.
 */
package com.obderia.Control;

class OrderTrackRefreshRunnable implements Runnable
{

	public void run()
	{
		activity.planRoute();
	}

	final OrderTrackActivity activity;

	 OrderTrackRefreshRunnable(OrderTrackActivity activity)
	{
		this.activity = activity;
	}
}
