/*
 * Binds oil card records into rows of item_oil_card_list, filling the text fields and choosing
 * which action buttons each card status shows. Every button is tagged with its record and wired to
 * the hosting context as its click listener, so the context must implement View.OnClickListener
 * and can read the tag to find the card that was tapped.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obderia.R;
import com.obderia.Common.util.ResourceUtil;
import com.business.model.bean.oilCard.OilCardListItemBaen;

import java.util.List;

public class OilCardListAdapter extends BaseItemAdapter<OilCardListItemBaen> {

	View.OnClickListener clickListener;
	
	public OilCardListAdapter(Context context, List<OilCardListItemBaen> items) {
		super(context, items, R.layout.item_oil_card_list);
		
		// The cast throws ClassCastException if the context does not implement
		// View.OnClickListener.
		clickListener = (View.OnClickListener) context;
	}
	
	@Override
	public void bindView(ItemHolder holder, OilCardListItemBaen item) {
		// Tags are set again on every bind because rows are recycled, and the shared listener has
		// only the tag to tell which card a button belongs to.
		holder.getView(R.id.editStatus).setTag(item);
		holder.getView(R.id.cancel).setTag(item);
		holder.getView(R.id.refound).setTag(item);
		holder.getView(R.id.replace).setTag(item);
		
		holder.setText(R.id.title, item.name)
			.setText(R.id.cardStatus, item.statusDesc);
		// Each optional field falls back to a dash when ResourceUtil.isEmpty reports it empty, so
		// a missing card number shows as "卡号：-".
		if (!ResourceUtil.isEmpty(item.cardNo)) {
			holder.setText(R.id.cardId, "卡号：" + item.cardNo);
		} else {
			holder.setText(R.id.cardId, "卡号：-");
		}
		if (!ResourceUtil.isEmpty(item.orderDate)) {
			holder.setText(R.id.indate, "充值时间：" + item.orderDate);
		} else {
			holder.setText(R.id.indate, "充值时间：-");
		}
		if (!ResourceUtil.isEmpty(item.amount)) {
			holder.setText(R.id.amount, "金额：" + item.amount);
		} else {
			holder.setText(R.id.amount, "金额：-");
		}
		if (!ResourceUtil.isEmpty(item.cardType)) {
			holder.setText(R.id.oilCardType, item.cardType);
		} else {
			holder.setText(R.id.oilCardType, "-");
		}
		// Before the status switch, every row starts with the entity area and all four buttons
		// hidden.
		holder.setVisible(R.id.oilEntity, false);
		holder.setVisible(R.id.cancel, false);
		holder.setVisible(R.id.refound, false);
		holder.setVisible(R.id.replace, false);
		holder.setVisible(R.id.editStatus, false);
		// status must be a decimal integer string, since parseInt throws NumberFormatException on
		// null or other text. Statuses 1 and 2, and any value without a case, keep everything
		// hidden. Status 3 shows the entity area and one confirm button, 4 shows all four buttons,
		// 5 and 6 show one record button, and 7 shows the record button plus the replace button.
		switch (Integer.parseInt(item.status)) {
		case 1:
		case 2:
			holder.setVisible(R.id.oilEntity, false);
			break;
		// 待确认收卡
		case 3:
			holder.setVisible(R.id.oilEntity, true);
			holder.setVisible(R.id.editStatus, true);
			holder.setBackgroundRes(R.id.editStatus, R.drawable.btn_white_notpress);
			holder.setTextColor(R.id.cardStatus, Color.parseColor("#e86414"));
			holder.setTextColor(R.id.editStatus, Color.parseColor("#e86414"));
			holder.setText(R.id.editStatus, "确认收卡");
			break;
		case 4:
			holder.setVisible(R.id.oilEntity, true);
			holder.setVisible(R.id.editStatus, true);
			holder.setVisible(R.id.refound, true);
			holder.setVisible(R.id.cancel, true);
			holder.setVisible(R.id.replace, true);
			holder.setBackgroundRes(R.id.editStatus, R.drawable.btn_white_notpress);
			holder.setTextColor(R.id.cardStatus, Color.parseColor("#e86414"));
			holder.setTextColor(R.id.editStatus, Color.parseColor("#e86414"));
			holder.setText(R.id.replace, "退卡");
			holder.setText(R.id.editStatus, "充值");
			holder.setText(R.id.refound, "挂失/补卡");
			break;
		case 5:
		case 6:
			// Statuses 5 to 7 give editStatus a different background and text color from statuses
			// 3 and 4.
			holder.setBackgroundRes(R.id.editStatus, R.drawable.shippercargolist_rooter_delete);
			holder.setTextColor(R.id.editStatus, Color.parseColor("#888888"));
			holder.setVisible(R.id.oilEntity, true);
			holder.setText(R.id.editStatus, "充值记录");
			holder.setVisible(R.id.editStatus, true);
			break;
		case 7:
			holder.setBackgroundRes(R.id.editStatus, R.drawable.shippercargolist_rooter_delete);
			holder.setTextColor(R.id.editStatus, Color.parseColor("#888888"));
			holder.setVisible(R.id.oilEntity, true);
			holder.setText(R.id.replace, "退卡");
			holder.setVisible(R.id.replace, true);
			holder.setText(R.id.editStatus, "充值记录");
			holder.setVisible(R.id.editStatus, true);
			break;
		}
		holder.setOnClickListener(R.id.editStatus, clickListener);
		holder.setOnClickListener(R.id.refound, clickListener);
		holder.setOnClickListener(R.id.cancel, clickListener);
		holder.setOnClickListener(R.id.replace, clickListener);
	}
	
}
