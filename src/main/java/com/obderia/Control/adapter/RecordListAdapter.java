/*
 * Lists the cached oil-card order records in item_message_list rows: the content goes in the card
 * id field, the timestamp is shown as year-month-day hour:minute, and then the status text.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.view.View;

import com.obderia.R;
import com.obderia.Common.util.DateFormatUtil;
import com.obderia.Model.Dao.OilCardCacheStatusEntity;

import java.sql.Timestamp;
import java.util.List;

public class RecordListAdapter extends BaseItemAdapter<OilCardCacheStatusEntity> {
	
	View.OnClickListener clickListener;

	public RecordListAdapter(Context context, List<OilCardCacheStatusEntity> items) {
		super(context, items, R.layout.item_message_list);
		
		// The context must implement View.OnClickListener, or construction throws
		// ClassCastException.
		clickListener = (View.OnClickListener) context;
	}
	
	@Override
	public void bindView(ItemHolder holder, OilCardCacheStatusEntity item) {
		holder.setText(R.id.cardId, item.getContent());
		// The timestamp is a string of epoch milliseconds; a null or non-numeric value makes
		// parseLong throw during binding.
		holder.setText(R.id.indate, DateFormatUtil.formatTimestamp(
				new Timestamp(Long.parseLong(item.getTimestamp())), "yyyy-MM-dd HH:mm"));
		// The status string is shown as stored, with no mapping.
		holder.setText(R.id.messageStatus, item.getStatus());
	}
}
