/*
 * Retries loading on OrderCenterActivity by marking the current tab's page as visible to the user
 * again.
 */
package com.obderia.Control;

import android.view.View;

class OrderCenterClickListener implements View.OnClickListener
{

	/**
	 * The snackbar's retry: the current tab loads again if it has nothing loaded yet.
	 */
	@Override
	public void onClick(View view) {
		// currentTabIndex picks the page, so only the tab on screen is asked to load.
		activity.tabPages.get(activity.currentTabIndex()).setUserVisibleHint(true);
	}

	final OrderCenterActivity activity;

	OrderCenterClickListener(OrderCenterActivity activity)
	{
		this.activity = activity;
	}
}
