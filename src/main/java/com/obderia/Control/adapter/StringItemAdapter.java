/*
 * Shows a list of strings, one per row of v_expand_item_string, inflated with the application
 * context. getView inflates a new row on every call and ignores convertView, so nothing from a
 * recycled row can show.
 */
package com.obderia.Control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;

import java.util.ArrayList;

public class StringItemAdapter extends BaseAdapter {

	ArrayList<String> items;

	public StringItemAdapter(ArrayList<String> items) {
		super();
		this.items = items;
	}

	@Override
	public int getCount() {
		// The count is read from the list passed in, so changes to that list show after
		// notifyDataSetChanged.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = LayoutInflater.from(
				ObdeRiaApplication.getAppContext()).inflate(
						R.layout.v_expand_item_string, null);
		
		TextView stringTextView = (TextView) view.findViewById(R.id.textView);
		stringTextView.setText(items.get(position));

		return view;
	}

}
