package com.obderia.Control;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Control.listener.IndexSelectListener;

class PersonTruckTypeSelectListener implements IndexSelectListener
{

	@Override
	public void onIndexSelected(int position)
	{
		String value = "";
		for(int i = 0; i < activity.activity.truckSpecItems.size(); i++)
			value = activity.activity.truckSpecItems.get(i).isSelect ? (new StringBuilder()).append(value).append(activity.activity.truckSpecItems.get(i).content).append(" ").toString() : value;
		if(!"".equals(value))
		{
			((PersonListItemBean)activity.activity.items.get(4)).tag = value;
		}
		activity.activity.brandsIndex = position;
		activity.activity.adapter.notifyDataSetChanged();
	}

	final PersonEditCenterItemClickListener activity;

	 PersonTruckTypeSelectListener(PersonEditCenterItemClickListener personeditcenteritemclicklistener)
	{
		activity = personeditcenteritemclicklistener;
	}
}
