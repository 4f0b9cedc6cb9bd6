package com.obderia.Control;

import android.view.View;

class OrderCenterClickListener implements View.OnClickListener
{

	@Override
	public void onClick(View view) {}

	final OrderCenterActivity activity;

	OrderCenterClickListener(OrderCenterActivity ordercenteractivity)
	{
		this.activity = ordercenteractivity;
	}
}
