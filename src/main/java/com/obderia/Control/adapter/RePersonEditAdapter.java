/*
 * Builds the rows of an editable person info list from PersonListItemBean entries, following the
 * same layout rules as PersonEditAdapter but attaching a RePersonEditTextWatcher to the field.
 * Position 1 is an EditText from view_person_edit_item01, and every other position is a label row
 * from view_person_edit_item. Each call inflates a new view and ignores convertView.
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
import com.obderia.Control.RePersonEditCenterActivity;
import com.obderia.Control.adapter.base.ObjectAdapter;

import java.util.ArrayList;

public class RePersonEditAdapter extends ObjectAdapter  {
	String userType;
	RePersonEditCenterActivity activity;

	public RePersonEditAdapter(Context context, ArrayList<Object> items, String userType, 
			RePersonEditCenterActivity activity) {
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
			// The plate number label becomes a hint with a 7 character cap; any other tag is put
			// in as text with no practical length limit.
			if ("车辆牌号".equals(((PersonListItemBean)items.get(position)).tag)) {
				edit.setHint(((PersonListItemBean)items.get(position)).tag);
				edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
			} else {
				edit.setText(((PersonListItemBean)items.get(position)).tag);
				edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.MAX_VALUE) });
			}
			
			// When userType equals Constants.userInfoType, the field is disabled and label rows
			// show no arrow.
			if (Constants.userInfoType.equals(userType)) {
				edit.setEnabled(false);
			}
			
			edit.addTextChangedListener(new RePersonEditTextWatcher(this, edit));
			int res = ((PersonListItemBean)items.get(position)).res;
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
			// Position 0 never gets the arrow; other label rows get it only when the user type is
			// not the read-only one.
			if (position != 0 
					&& !Constants.userInfoType.equals(userType)) {
				ImageView turnpoint = (ImageView) itemView.findViewById(R.id.turnpoint);
				turnpoint.setVisibility(View.VISIBLE);
			}
			tag = (TextView) itemView.findViewById(R.id.itemName);
			tag.setText(ResourceUtil.getDisplayName(((PersonListItemBean)items.get(position)).tag));
			break;
		}

		// Only label rows reach this step, because the field row sets tag to null after styling
		// its own icon.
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
