/*
 * Binds each appraisal row: status 0 shows the driver label and any other status the shipper
 * label, and bean.integral is drawn as the stars of the row's RatingBar.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.obderia.R;
import com.obderia.Bean.EvaluatedDataBean;

import java.util.ArrayList;

/**
 * The two appraisals of a cargo, each an EvaluatedDataBean: status 0 the driver's, 1 the
 * shipper's, with its stars and time.
 */
public class EvaluatedAdapter extends BaseItemAdapter<Object> {

	public EvaluatedAdapter(Context context, ArrayList<Object> list) {
		super(context, list, R.layout.item_evaluated_list);
	}

	@Override
	public void bindView(ItemHolder holder, Object item) {
		EvaluatedDataBean bean = (EvaluatedDataBean) item;
		holder.setText(R.id.itemName, bean.status == 0 ? "司机评价" : "货主评价")
				.setText(R.id.time, bean.time);
		((RatingBar) holder.getView(R.id.rating)).setRating(bean.integral);
	}
}
