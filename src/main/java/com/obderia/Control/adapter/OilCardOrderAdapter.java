/*
 * Binds oil card recharge orders into rows of item_oil_card_order_list as labelled text: name,
 * status, card number, deal date and amount in yuan. Fields are concatenated as they come, so a
 * null field shows as "null".
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.view.View;

import com.obderia.R;
import com.business.model.bean.oilCard.OilCardOrderListItemBean;

import java.util.List;

public class OilCardOrderAdapter extends BaseItemAdapter<OilCardOrderListItemBean> {

	View.OnClickListener clickListener;
	
	public OilCardOrderAdapter(Context context, List<OilCardOrderListItemBean> items) {
		super(context, items, R.layout.item_oil_card_order_list);
		
		clickListener = (View.OnClickListener) context;
	}
	
	@Override
	public void bindView(ItemHolder holder, OilCardOrderListItemBean item) {
		holder.setText(R.id.title, item.name)
			.setText(R.id.cardStatus, item.statusDesc)
			.setText(R.id.cardId, "卡号：" + item.cardNo)
			.setText(R.id.indate, "充值时间：" + item.dealDate)
			.setText(R.id.amount, "金额：" + item.amount + "元");
	}
}
