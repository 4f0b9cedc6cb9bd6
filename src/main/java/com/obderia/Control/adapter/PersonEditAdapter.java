/*
 * Builds the rows of a person info edit list from PersonListItemBean entries. Position 1 becomes
 * an editable field watched by a PersonEditTextWatcher, and every other position becomes a label
 * row. A new view is inflated on each call and convertView is not used, so no row carries views
 * over from another position. userType decides whether the field is locked and whether label rows
 * show the turnpoint arrow.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Bean.PersonListItemBean;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.PersonEditCenterActivity;
import com.obderia.Control.adapter.base.ObjectAdapter;

import java.util.ArrayList;

public class PersonEditAdapter extends ObjectAdapter  {
	
	String userType;
	PersonEditCenterActivity activity;
	
	public PersonEditAdapter(Context context, ArrayList<Object> items, String userType, PersonEditCenterActivity activity) {
		super();

		this.context = context;
		this.items = items;
		this.userType = userType;
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		TextView tag;
		switch (position) {
		case 1:
			itemView = LayoutInflater.from(context).inflate(R.layout.view_person_edit_item01, null);
			EditText edit = (EditText) itemView.findViewById(R.id.itemName);
			// When the tag is the plate number label, it serves as the hint and input is capped at
			// 7 characters. Otherwise the tag becomes the field's text, with a limit of
			// Integer.MAX_VALUE.
			if ("车辆牌号".equals(((PersonListItemBean)items.get(position)).tag)) {
				edit.setHint(((PersonListItemBean)items.get(position)).tag);
				edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
			} else {
				edit.setText(((PersonListItemBean)items.get(position)).tag);
				edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.MAX_VALUE) });
			}
			
			// A userType equal to Constants.userInfoType makes the screen read-only: the field is
			// disabled here, and label rows get no arrow below.
			if (Constants.userInfoType.equals(userType)) {
				edit.setEnabled(false);
			}
			
			edit.addTextChangedListener(new PersonEditTextWatcher(this, edit));
			int res = ((PersonListItemBean)items.get(position)).res;
			// A res of 0 means no icon; the text then gets the default color instead.
			if (res != 0) {
				edit.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(res), null, null, null);
				edit.setCompoundDrawablePadding(10);
			} else {
				edit.setTextColor(context.getResources().getColor(R.color.color_default));
			}
			tag = null;
			break;
		default:
			itemView = LayoutInflater.from(context).inflate(R.layout.view_person_edit_item, null);
			if (position != 0 
					&& !Constants.userInfoType.equals(userType)) {
				ImageView turnpoint = (ImageView) itemView.findViewById(R.id.turnpoint);
				turnpoint.setVisibility(View.VISIBLE);
			}
			tag = (TextView) itemView.findViewById(R.id.itemName);
			tag.setText(ResourceUtil.getDisplayName(((PersonListItemBean)items.get(position)).tag));
			break;
		}

		if (tag != null) {
			int res = ((PersonListItemBean)items.get(position)).res;
			if (res != 0) {
				tag.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(res), null, null, null);
				tag.setCompoundDrawablePadding(10);
			} else {
				tag.setTextColor(context.getResources().getColor(R.color.color_default));
			}
		}
		
		return itemView;
	}
}
