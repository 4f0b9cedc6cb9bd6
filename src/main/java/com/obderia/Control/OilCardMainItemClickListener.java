/*
 * Opens OilCardDetailsActivity for the tapped card and passes its cardId as the "data" extra.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.business.model.bean.oilCard.OilCardListItemBaen;

class OilCardMainItemClickListener implements AdapterView.OnItemClickListener
{

	@Override
	public void onItemClick(AdapterView adapterview, View view, int index, long l)
	{
		Intent intent = new Intent(activity, OilCardDetailsActivity.class);
		// Positions are one ahead of dataList, so tapping position 1 reads dataList element 0.
		intent.putExtra("data", ((OilCardListItemBaen)activity.dataList.get(index - 1)).cardId);
		activity.startIntent(intent);
	}

	final OilCardMainActivity activity;

	 OilCardMainItemClickListener(OilCardMainActivity activity)
	{
		this.activity = activity;
	}
}
