/*
 * Row view for a list dialog: each constructor inflates listdialog_item into itself and finds the
 * icon and title views, which setTitle then writes to.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.R;

public class ListDialogItem extends RelativeLayout {
	private TextView titleView;
	private Context context;
	private ImageView icon;

	public ListDialogItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public ListDialogItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ListDialogItem(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// attachToRoot set to true makes the layout's views children of this RelativeLayout, so
		// the findViewById calls below find them.
		inflater.inflate(R.layout.listdialog_item, this, true);

		this.icon = (ImageView) findViewById(R.id.item_dialog_img);
		this.titleView = (TextView) findViewById(R.id.item_dialog_title);
	}

	public void setTitle(String title) {
		// Relies on initView, which every constructor runs; a layout without item_dialog_title
		// would leave titleView null.
		this.titleView.setText(title);
	}
}
