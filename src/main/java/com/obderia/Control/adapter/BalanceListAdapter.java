/*
 * Binds balance records into rows of the item_integral_list layout, showing each record's
 * description, date and a signed amount whose sign and text color follow its type.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.graphics.Color;

import com.obderia.R;
import com.business.model.bean.BalanceListItemBean;

import java.util.List;

public class BalanceListAdapter extends BaseItemAdapter<BalanceListItemBean> {

	public BalanceListAdapter(Context context, List<BalanceListItemBean> items) {
		super(context, items, R.layout.item_integral_list);
	}
	
	@Override
	public void bindView(ItemHolder holder, BalanceListItemBean item) {
		String amount = item.amount;
		String amountText = amount;
		
		// Only type "1" gets a plus sign and the first color; any other type, null included, gets
		// a minus sign and the second color, so an amount of "50" shows as "+50" or "-50".
		if ("1".equals(item.type)) {
			amountText = "+" + amountText;
			holder.setTextColor(R.id.integral, Color.parseColor("#31bd7f"));
		} else {
			amountText = "-" + amountText;
			holder.setTextColor(R.id.integral, Color.parseColor("#dd3e36"));
		}
		
		holder.setText(R.id.status, item.demo)
				.setText(R.id.date, item.indate)
				.setText(R.id.integral, amountText);
	}
}
