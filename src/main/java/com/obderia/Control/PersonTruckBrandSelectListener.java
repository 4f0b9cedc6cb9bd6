package com.obderia.Control;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Control.listener.IndexSelectListener;

class PersonTruckBrandSelectListener implements IndexSelectListener
{

	@Override
	public void onIndexSelected(int position)
	{
		((PersonListItemBean)activity.activity.items.get(2)).tag = activity.activity.typeNames.get(position);
		((PersonListItemBean)activity.activity.items.get(3)).tag = "\u54C1\u724C";
		((PersonListItemBean)activity.activity.items.get(4)).tag = "\u8F66\u8F86\u76F8\u5173\u53C2\u6570(\u9009\u586B)";
		activity.activity.adapter.notifyDataSetChanged();
		activity.activity.typeIndex = position;
		activity.activity.brandIndex = -1;
		activity.activity.brandsIndex = -1;
		activity.activity.brandTypeIndex = -1;
	}

	final PersonEditCenterItemClickListener activity;

	 PersonTruckBrandSelectListener(PersonEditCenterItemClickListener personeditcenteritemclicklistener)
	{
		activity = personeditcenteritemclicklistener;
	}
}
