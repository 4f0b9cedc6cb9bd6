package com.obderia.Control.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obderia.Bean.EvaluatedDataBean;
import com.obderia.Control.adapter.base.ObjectAdapter;

import java.util.ArrayList;

/**
 * The two appraisals of a cargo, each an EvaluatedDataBean: status 0 the driver's, 1 the
 * shipper's, with its stars and time. Rows are built in code.
 */
public class EvaluatedAdapter extends ObjectAdapter {

	public EvaluatedAdapter(Context context, ArrayList<Object> list) {
		super();

		this.context = context;
		this.items = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(30, 20, 30, 20);
			row.addView(new TextView(context));
			RatingBar stars = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
			stars.setNumStars(5);
			stars.setIsIndicator(true);
			row.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			row.addView(new TextView(context));
			convertView = row;
		}
		EvaluatedDataBean bean = (EvaluatedDataBean) items.get(position);
		ViewGroup row = (ViewGroup) convertView;
		((TextView) row.getChildAt(0)).setText(bean.status == 0 ? "司机评价" : "货主评价");
		((RatingBar) row.getChildAt(1)).setRating(bean.integral);
		((TextView) row.getChildAt(2)).setText(bean.time);
		return convertView;
	}
}
