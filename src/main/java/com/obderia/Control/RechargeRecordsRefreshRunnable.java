/*
 * Runnable that calls refresh() on OilCardRechargeRecordsActivity's listView when run, so the
 * refresh can be posted to a handler.
 */
package com.obderia.Control;

class RechargeRecordsRefreshRunnable implements Runnable
{

	public void run()
	{
		activity.listView.refresh();
	}

	final OilCardRechargeRecordsActivity activity;

	 RechargeRecordsRefreshRunnable(OilCardRechargeRecordsActivity activity)
	{
		this.activity = activity;
	}
}
