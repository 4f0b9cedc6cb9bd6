/*
 * Applies a truck type choice on the profile edit screen. It shows the type name in item 2 and
 * puts placeholder labels back in items 3 and 4. It then resets the brand, spec and brand type
 * indices to -1 so choices made for the earlier type are not kept.
 */
package com.obderia.Control;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Control.listener.IndexSelectListener;

class PersonTruckTypeSelectListener implements IndexSelectListener
{

	@Override
	public void onIndexSelected(int position)
	{
		((PersonListItemBean)parent.activity.items.get(2)).tag = parent.activity.typeNames.get(position);
		((PersonListItemBean)parent.activity.items.get(3)).tag = "\u54C1\u724C";
		((PersonListItemBean)parent.activity.items.get(4)).tag = "\u8F66\u8F86\u76F8\u5173\u53C2\u6570(\u9009\u586B)";
		parent.activity.adapter.notifyDataSetChanged();
		parent.activity.typeIndex = position;
		parent.activity.brandIndex = -1;
		parent.activity.specIndex = -1;
		parent.activity.brandTypeIndex = -1;
	}

	final PersonEditCenterItemClickListener parent;

	 PersonTruckTypeSelectListener(PersonEditCenterItemClickListener parent)
	{
		this.parent = parent;
	}
}
