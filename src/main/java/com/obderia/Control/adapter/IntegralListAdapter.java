/*
 * Fills rows of the item_integral_list layout from an untyped list whose entries must all be
 * IntegralListBean, showing order number, time, a status text and the integral value. Recycled
 * views are reused, but the four text views are looked up again on every call.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Bean.IntegralListBean;
import com.obderia.Control.adapter.base.ObjectAdapter;

import java.util.ArrayList;

public class IntegralListAdapter extends ObjectAdapter {
	
	public IntegralListAdapter(Context context, ArrayList<Object> list) {
		super();
		
		this.context = context;
		this.items = list;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_list, null);
		}

		TextView orderText = (TextView) convertView.findViewById(R.id.orderNum);
		TextView dateText = (TextView) convertView.findViewById(R.id.date);
		TextView statusText = (TextView) convertView.findViewById(R.id.status);
		TextView integralText = (TextView) convertView.findViewById(R.id.integral);
		
		orderText.setText(((IntegralListBean)items.get(position)).order);
		dateText.setText(((IntegralListBean)items.get(position)).time);
		// Status 0 and 1 map to the received and unreceived string resources; any other value
		// clears the text, so a recycled row keeps no stale status.
		if (((IntegralListBean)items.get(position)).status == 0) {
			statusText.setText(context.getResources().getString(R.string.integral_received));
		} else if (((IntegralListBean)items.get(position)).status == 1) {
			statusText.setText(context.getResources().getString(R.string.integral_unreceived));
		} else {
			statusText.setText("");
		}
		integralText.setText(((IntegralListBean)items.get(position)).integral);
		
		return convertView;
	}
}
