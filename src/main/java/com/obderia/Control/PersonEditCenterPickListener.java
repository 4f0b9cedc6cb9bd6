/*
 * Handles the two-level brand picker on PersonEditCenterActivity and writes the chosen brand or
 * brand sub-type into list item 3.
 */
package com.obderia.Control;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Control.listener.LinkSelectListener;

class PersonEditCenterPickListener implements LinkSelectListener
{

	@Override
	public void onCascadeSelected(int firstPosition, int secondPosition)
	{
		// A first-level pick whose brand has sub-types fills brandTypeNames and refreshes the
		// dialog so a sub-type is picked next. A brand with an empty sub-type list is taken as the
		// final choice: its name goes into item 3, brandTypeIndex is reset to -1, and the dialog
		// closes.
		if(firstPosition != -1 && activity.brandTypeLists.size() > 0)
		{
			activity.brandTypeNames.clear();
			// A null sub-type list leaves brandTypeNames empty and the dialog open.
			if(activity.brandTypeLists.get(firstPosition) != null)
				if(activity.brandTypeLists.get(firstPosition).size() > 0)
				{
					activity.brandTypeNames.addAll(activity.brandTypeLists.get(firstPosition));
					FragmentDialogManager.getInstance().refreshLinkedListDialog();
					activity.brandIndex = firstPosition;
				} else
				{
					((PersonListItemBean)activity.items.get(3)).tag = activity.brandNames.get(firstPosition);
					activity.adapter.notifyDataSetChanged();
					activity.brandTypeIndex = -1;
					activity.brandIndex = firstPosition;
					FragmentDialogManager.getInstance().dismissLinkedListDialog();
				}
		}
		// A second-level pick indexes brandTypeNames, so it relies on the list filled by an
		// earlier first-level pick.
		if(secondPosition != -1)
		{
			activity.brandTypeIndex = secondPosition;
			((PersonListItemBean)activity.items.get(3)).tag = activity.brandTypeNames.get(activity.brandTypeIndex);
			activity.adapter.notifyDataSetChanged();
			FragmentDialogManager.getInstance().dismissLinkedListDialog();
		}
	}

	final PersonEditCenterActivity activity;

	 PersonEditCenterPickListener(PersonEditCenterActivity activity)
	{
		this.activity = activity;
	}
}
