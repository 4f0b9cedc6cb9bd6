/*
 * Shows the person info list. Each row takes its label and icon from a PersonListItemBean and
 * shows its message only when there is one to show. Recycled rows are reused, and their views are
 * found again on each call.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Bean.PersonListItemBean;
import com.obderia.Control.adapter.base.ObjectAdapter;

import java.util.ArrayList;

public class PersonInfoAdapter extends ObjectAdapter  {
	
	String[] labels;

	public PersonInfoAdapter(Context context, ArrayList<Object> items) {
		super();

		this.context = context;
		this.items = items;
		labels = this.context.getResources().getStringArray(R.array.personlist_tags);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_personlist_item, null);
		}

		TextView tag = (TextView) convertView.findViewById(R.id.tag);
		TextView message = (TextView) convertView.findViewById(R.id.message);
		tag.setText(((PersonListItemBean)items.get(position)).tag);
		
		int res = ((PersonListItemBean)items.get(position)).res;
		ImageView img = (ImageView) convertView.findViewById(R.id.tagPicture);
		// res goes straight to getDrawable, so every entry needs a real drawable id here; the edit
		// adapters also accept 0.
		img.setImageDrawable(context.getResources().getDrawable(res));
		
		setTextOrHide(message, ((PersonListItemBean)items.get(position)).message);
		return convertView;
	}
	
	private void setTextOrHide(TextView view, String s) {
		// null, an empty string and "0" all hide the message, so a value of "0" shows no text
		// rather than a zero.
		if (s == null || "".equals(s) || "0".equals(s)) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(s);
		}
	}
}
