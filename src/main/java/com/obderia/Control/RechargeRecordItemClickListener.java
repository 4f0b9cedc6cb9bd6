/*
 * Opens payment for a tapped recharge record only when the record's status parses to 1 and the
 * card's status is "4". In every other case the tap just stores selectedOrder.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.business.model.bean.oilCard.OilCardOrderListItemBean;

class RechargeRecordItemClickListener implements AdapterView.OnItemClickListener
{

	@Override
	public void onItemClick(AdapterView adapterview, View view, int index, long l)
	{
		// Positions run one ahead of dataList, so tapping position 1 selects element 0.
		activity.selectedOrder = (OilCardOrderListItemBean)activity.dataList.get(index - 1);
		// status must be numeric text, because Integer.parseInt throws NumberFormatException for
		// anything else.
		if(Integer.parseInt(activity.selectedOrder.status) != 1)
			return;
		if("4".equals(activity.cardItem.status))
		{
			Intent intent = new Intent(activity, AliPlayActivity.class);
			intent.putExtra("orderId", activity.selectedOrder.orderId);
			// payAmount is parsed to a float and sent as the "count" extra together with the order
			// id.
			intent.putExtra("count", Float.parseFloat(activity.selectedOrder.payAmount));
			activity.startIntent(intent);
		}
	}

	final OilCardRechargeRecordsActivity activity;

	 RechargeRecordItemClickListener(OilCardRechargeRecordsActivity activity)
	{
		this.activity = activity;
	}
}
