/*
 * Click handler that reads an integer status from a container's tag and passes it to the item
 * view's activity.
 */
package com.obderia.View.CustomView;

import android.view.View;
import android.widget.LinearLayout;

class ItemTagClickListener implements View.OnClickListener
{
	/**
	 * 容器
	 */
	final LinearLayout layout;

	final NormalItemView itemView;

	/**
	 * 构造器
	 */
	ItemTagClickListener(NormalItemView view, LinearLayout layout)
	{
		itemView = view;
		this.layout = layout;
	}


	@Override
    public void onClick(View view)
	{
		// The tag comes from the container given at construction, not from the clicked view; with
		// no tag the click does nothing, and a tag whose text is not an integer throws
		// NumberFormatException.
		if (null != layout.getTag())
		{
			int tag = Integer.parseInt(layout.getTag().toString());
			itemView.activity.onStatusChanged(tag);
		}
	}
}
