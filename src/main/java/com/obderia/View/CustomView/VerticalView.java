/*
 * Lays out one line of text per entry of a SparseArray of shipper cargo contacts, each showing the
 * address with a type-specific icon on its left. bindData replaces the whole child list on each
 * call, while bind does nothing.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.Common.util.DisplayUtil;
import com.business.model.bean.shipper.ShipperCargoContactListBean;

public class VerticalView extends CustomLineViewImpl
{

	public VerticalView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	}

	@Override
	public void bind()
	{
		
	}
	
	@Override
	@SuppressWarnings({"deprecation", "unchecked"})
    protected void bindData(Object data) {
		// The caller must pass a SparseArray of ShipperCargoContactListBean; any other object
		// fails the cast.
		SparseArray<ShipperCargoContactListBean> list = (SparseArray<ShipperCargoContactListBean>) data;
		// Old rows are removed first, so repeated binds never stack rows, and an empty array
		// leaves the view empty.
		removeAllViews();
		int size = list.size();
		for (int i=0; i<size; i++)
		{
			LinearLayout.LayoutParams lp;
			TextView tv;
			// valueAt walks the array in ascending key order, so rows appear sorted by key rather
			// than by insertion order.
			ShipperCargoContactListBean bean = list.valueAt(i);
			tv = new TextView(context);
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are 13 dp left, 5 dp top and 10 dp right; each address is limited to one
			// line and cut with an ellipsis at its end.
			lp.setMargins(DisplayUtil.dpToPx(13), DisplayUtil.dpToPx(5), DisplayUtil.dpToPx(10), 0);
			tv.setTextSize(13);
			tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			tv.setMaxLines(1);
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setTextColor(Color.parseColor("#000333"));
			tv.setLayoutParams(lp);
			tv.setText(bean.address);
			// 按类型设置左侧图标
			switch (Integer.parseInt(bean.type))
			{
			case 1:
				tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2130837679),null, null,null);
				break;
			case 2:
				tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2130837672),null, null,null);
				break;
			case 3:
				tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2130837674),null, null,null);
				break;
			}
			// The gap between icon and text is 10 pixels, not dp.
			tv.setCompoundDrawablePadding(10);
			addView(tv);
		}
	}

}
