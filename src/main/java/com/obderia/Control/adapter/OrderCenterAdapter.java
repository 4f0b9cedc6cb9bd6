/*
 * Lists shipper cargo orders in rows of v_shipper_cargo_list_item and turns a tap on a row or on
 * its action button into the screen for that order's status. getView caches the row's views in an
 * OrderViewHolder kept as the row's tag. It writes the row position into tags on the container and
 * the action button and sets up the button from the status code. onClick reads those tags back,
 * passes the cargo to the OrderCenterActivity through setSelectedCargo and starts the target
 * screen. The context must be an OrderCenterActivity.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.EvaluatedActivity;
import com.obderia.Control.OrderCenterActivity;
import com.obderia.Control.WaitEvaluateActivity;
import com.obderia.Control.WaitRecvOrDeliveryActivity;
import com.obderia.Control.orderlist.callback.OrderActionCallback;
import com.obderia.View.CustomView.VerticalView;
import com.obderia.View.Widget.PercentLinearLayout;
import com.business.model.bean.shipper.ShipperCargoListItemBean;

import java.util.List;

public class OrderCenterAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Holds the position of the row that getView bound last; the position tags below are written
	 * from it.
	 */
	public int position = 0;
	/**
	 * When false, the action buttons of status 2 and 3 rows are greyed and disabled. A change only
	 * shows once getView runs again, for example after notifyDataSetChanged.
	 */
	public boolean enabled = false;
	private List<ShipperCargoListItemBean> cargos;
	OrderCenterActivity activity;
	/**
	 * Receives the action button clicks of status 2 and 3 rows instead of this adapter's own
	 * onClick.
	 */
	public View.OnClickListener clickListener;
	private OrderActionCallback callback;

	public OrderCenterAdapter(List<ShipperCargoListItemBean> orderList,
			Context context, OrderActionCallback callback, View.OnClickListener onClickListener) {
		this.cargos = orderList;
		this.callback = callback;
		this.activity = (OrderCenterActivity) context;
		this.clickListener = onClickListener;
	}

	@Override
	public int getCount() {
		return cargos.size();
	}

	@Override
	public Object getItem(int position) {
		return cargos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder viewHolder = null;
		this.position = position;
		// A recycled row carries its OrderViewHolder as its tag, so the findViewById calls run
		// only once per inflated row.
		if (convertView != null) {
			viewHolder = (OrderViewHolder) convertView.getTag();
		} else {
			viewHolder = new OrderViewHolder();
			convertView = LayoutInflater.from(ObdeRiaApplication.getAppContext()).inflate(
					R.layout.v_shipper_cargo_list_item, null);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.cargoType);
			viewHolder.date = (TextView) convertView
					.findViewById(R.id.cargoDate);
			viewHolder.status = (TextView) convertView
					.findViewById(R.id.cargoStatus);
			viewHolder.detailList = (VerticalView) convertView
					.findViewById(R.id.customViewList);
			viewHolder.container = (PercentLinearLayout) convertView
					.findViewById(R.id.contaienrCargoList);
			viewHolder.price = (TextView) convertView
					.findViewById(R.id.price);
			viewHolder.deliveryDate = (TextView) convertView
					.findViewById(R.id.deliveryDate);
			viewHolder.actionButton = (Button) convertView
					.findViewById(R.id.btnAction);
			convertView.setTag(viewHolder);
		}
		viewHolder.date.setText(cargos.get(position).indate);
		viewHolder.status.setText(cargos.get(position).status);
		// sysAmount must parse as a double; the int cast drops the fraction, so "128.75" shows as
		// "￥128".
		viewHolder.price.setText("￥"+(int)(Double.parseDouble(cargos.get(position).sysAmount)));
		viewHolder.deliveryDate.setText(cargos.get(position).deliverDate);

		viewHolder.detailList.setCustomViewData(cargos.get(position).listData);
		// Both tags hold the position as an Integer, and onClick turns them back into a number
		// with toString and parseInt.
		viewHolder.container.setTag(R.id.operaBit, Integer.valueOf(this.position));
		viewHolder.actionButton.setTag(R.id.btnActionPosition,
				Integer.valueOf(this.position));
		// Orders whose cargoType equals the cargoTypeFtl string get icon_usual; every other type
		// gets icon_pin.
		if (ResourceUtil.getString(R.string.cargoTypeFtl).equals(
				cargos.get(position).cargoType)) {
			viewHolder.icon.setImageResource(R.drawable.icon_usual);
		} else {
			viewHolder.icon.setImageResource(R.drawable.icon_pin);
		}
		// Background, enabled state and visibility are reset first because a recycled row keeps
		// whatever the previous order set.
		viewHolder.actionButton.setBackgroundResource(R.drawable.shippercargolist_rooter_bg);
		viewHolder.actionButton.setEnabled(true);
		viewHolder.actionButton.setVisibility(View.VISIBLE);
		// 根据运单状态设置操作按钮
		switch (ResourceUtil.getStatusCode(cargos.get(position).status)) {
		// Statuses 1, 4 and 5 hide the button. Statuses 2 and 3 send its clicks to clickListener,
		// gated by enabled. Status 8 routes them to this adapter's onClick.
		case 1:
			viewHolder.actionButton.setVisibility(View.GONE);
			break;
		case 2:
			viewHolder.actionButton.setText(ResourceUtil.getString(R.string.btnTxtCargoDetail));
			viewHolder.actionButton.setOnClickListener(clickListener);
			if (!enabled) {
				viewHolder.actionButton
						.setBackgroundResource(R.drawable.shippercargolist_rooter_bg_gray);
				viewHolder.actionButton.setEnabled(false);
			} else {
				viewHolder.actionButton
						.setBackgroundResource(R.drawable.shippercargolist_rooter_bg);
				viewHolder.actionButton.setEnabled(true);
			}
			break;
		case 3:
			viewHolder.actionButton.setText(ResourceUtil.getString(R.string.btnTxtCargoPaid));
			viewHolder.actionButton.setOnClickListener(clickListener);
			if (!enabled) {
				viewHolder.actionButton
						.setBackgroundResource(R.drawable.shippercargolist_rooter_bg_gray);
				viewHolder.actionButton.setEnabled(false);
			} else {
				viewHolder.actionButton
						.setBackgroundResource(R.drawable.shippercargolist_rooter_bg);
				viewHolder.actionButton.setEnabled(true);
			}
		    break;
		case 4:
			viewHolder.actionButton.setVisibility(View.GONE);
			break;
		case 5:
			viewHolder.actionButton.setVisibility(View.GONE);
			break;
		case 8:
			viewHolder.actionButton.setVisibility(View.VISIBLE);
			viewHolder.actionButton.setText(ResourceUtil.getString(R.string.btnTxtCargoRecord));
			viewHolder.actionButton.setOnClickListener(this);
			break;
		case 9:
			viewHolder.actionButton.setVisibility(View.VISIBLE);
			viewHolder.actionButton.setText(ResourceUtil.getString(R.string.btnTxtCargoRecord));
			viewHolder.actionButton.setOnClickListener(this);
			viewHolder.actionButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// The container always routes to this adapter, so tapping a row follows the same status
		// dispatch as the status 8 button.
		viewHolder.container.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only views tagged by getView take part: the container carries operaBit and the action
		// button carries btnActionPosition, and both hold the row index.
		if ((v.getTag(R.id.operaBit) != null) || (v.getTag(R.id.btnActionPosition) != null)) {
			int position = 0;
			if (v.getTag(R.id.operaBit) != null) {
				position = Integer.parseInt(v.getTag(R.id.operaBit).toString());
			}
			if (v.getTag(R.id.btnActionPosition) != null) {
				position = Integer.parseInt(v.getTag(R.id.btnActionPosition).toString());
			}
			Intent intent;
			switch (v.getId()) {
			case R.id.contaienrCargoList:
			case R.id.btnAction:
				// The status is read from the list again at click time. Statuses 2 and 3 open
				// WaitRecvOrDeliveryActivity with type 2 or 3 and a matching title, 8 opens
				// WaitEvaluateActivity, 9 opens EvaluatedActivity, and any other status does
				// nothing.
				switch (ResourceUtil.getStatusCode(cargos.get(position).status)) {
				case 2:
					intent = new Intent(activity,
							WaitRecvOrDeliveryActivity.class);
					intent.putExtra("cargoId", cargos.get(position).cargoId);
					intent.putExtra("type", 2);
					intent.putExtra("title", ResourceUtil.getString(R.string.btnTxtCargoWaitRecv));
					// setSelectedCargo runs before startIntent, so the activity already has the
					// chosen cargo when the next screen is started.
					activity.setSelectedCargo(cargos.get(position));
					activity.startIntent(intent);
					break;
				case 3:
					intent = new Intent(activity,
							WaitRecvOrDeliveryActivity.class);
					intent.putExtra("cargoId", cargos.get(position).cargoId);
					intent.putExtra("type", 3);
					intent.putExtra("title", ResourceUtil
							.getString(R.string.btnTxtCargoWaitDelivery));
					activity.setSelectedCargo(cargos.get(position));
					activity.startIntent(intent);
					break;
				case 8:
					intent = new Intent(activity,
							WaitEvaluateActivity.class);
					intent.putExtra("cargoId", cargos.get(position).cargoId);
					activity.setSelectedCargo(cargos.get(position));
					activity.startIntent(intent);
					break;
				case 9:
					intent = new Intent(activity,
							EvaluatedActivity.class);
					intent.putExtra("cargoId", cargos.get(position).cargoId);
					activity.setSelectedCargo(cargos.get(position));
					activity.startIntent(intent);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}
}
