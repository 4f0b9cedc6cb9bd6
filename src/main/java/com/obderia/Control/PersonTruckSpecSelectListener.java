/*
 * Applies a truck spec pick: the selected spec items become row 4's label, the picked index is
 * stored as specIndex and the list is redrawn.
 */
package com.obderia.Control;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Control.listener.IndexSelectListener;

class PersonTruckSpecSelectListener implements IndexSelectListener
{

	@Override
	public void onIndexSelected(int position)
	{
		String value = "";
		// Each selected item adds its content plus a space, so selected A and C with B unselected
		// give "A C ".
		for(int i = 0; i < parent.activity.truckSpecItems.size(); i++)
			value = parent.activity.truckSpecItems.get(i).isSelect ? value + parent.activity.truckSpecItems.get(i).content + " " : value;
		// With nothing selected, row 4's label stays as it was.
		if(!"".equals(value))
		{
			((PersonListItemBean)parent.activity.items.get(4)).tag = value;
		}
		parent.activity.specIndex = position;
		parent.activity.adapter.notifyDataSetChanged();
	}

	final PersonEditCenterItemClickListener parent;

	 PersonTruckSpecSelectListener(PersonEditCenterItemClickListener parent)
	{
		this.parent = parent;
	}
}
