/*
 * Holds the views of one order row from v_shipper_cargo_list_item; OrderCenterAdapter stores it as
 * the row's tag so a recycled row skips the findViewById calls.
 */
package com.obderia.Control.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderia.View.CustomView.VerticalView;
import com.obderia.View.Widget.PercentLinearLayout;

public class OrderViewHolder {
	public ImageView icon;
	public TextView date;
	public TextView status;
	public TextView deliveryDate;
	public VerticalView detailList;
	public Button actionButton;
	public TextView price;
	public PercentLinearLayout container;
}
