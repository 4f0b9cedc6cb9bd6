/*
 * Fills the rush pop-up view for orders waiting to be received: one entry per address in the bean,
 * an icon chosen by rush mode, the message, and mileage and cost lines with the numbers in large
 * red text. Layout fields and bindHeader and addAdditionViews come from RushPopWindowView; this
 * class supplies only the binding.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.Bean.ImageAdditionBean;
import com.obderia.Bean.RushDataBean;
import com.obderia.Bean.WaitRecvDataBean;
import com.obderia.Common.util.DisplayUtil;

public class WaitRecvView extends RushPopWindowView
{
    Context viewContext;
	
	public WaitRecvView(Context context)
	{
		super(context);
		this.viewContext = context;
	}
	
	public WaitRecvView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.viewContext = context;
	}

	/**
	 * 绑定数据
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void bindData(Object data) {
		RushDataBean rushData = (RushDataBean) data;
		int i = 0;
		// size counts the header entry too, so the last-row check below also holds when a header
		// is present.
		int size = rushData.addrList.size();
		for (Object obj : rushData.addrList)
		{
			// When addrListHeader is set, the first entry is drawn as a title line with a
			// separator under it instead of as a normal row.
			if (rushData.addrListHeader && i == 0) {
				TextView tv;
				LinearLayout.LayoutParams lp;
				tv = new TextView(viewContext);
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(DisplayUtil.dpToPx(12), DisplayUtil.dpToPx(8), DisplayUtil.dpToPx(10), 0);
				tv.setTextSize(20);
				tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				tv.setMaxLines(2);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setTextColor(viewContext.getResources().getColor(2131427421));
				tv.setLayoutParams(lp);
				tv.setText(((ImageAdditionBean) obj).title);
				addressContainer.addView(tv);
				int res = ((ImageAdditionBean) obj).res;
				if (res != 0) { 
					tv.setCompoundDrawablesWithIntrinsicBounds(viewContext.getResources().getDrawable(res),null, null,null);
				}
				tv.setCompoundDrawablePadding(10);
				
				// This size and color replace the 20 sp size and the color set above, so the
				// resource values are the ones shown.
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewContext.getResources().getDimensionPixelOffset(2131099777));
				tv.setTextColor(viewContext.getResources().getColor(2131427420));
				
				View line = new View(viewContext);
				lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				lp.setMargins(0, DisplayUtil.dpToPx(8), 0, 0);
				line.setBackgroundResource(2131427477);
				line.setLayoutParams(lp);
				addressContainer.addView(line);
				
				bindHeader(rushData);
			} else {
				View view = LayoutInflater.from(viewContext).inflate(2130903190, null);
				addressContainer.addView(view);
				
				// A one-pixel separator follows every row except the last; with a header and three
				// entries, the header and the middle row get lines and the last row does not.
				if (i != size - 1) {
					View line = new View(viewContext);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
					line.setBackgroundResource(2131427477);
					line.setLayoutParams(lp);
					addressContainer.addView(line);
				}
				final TextView title = (TextView) view.findViewById(2131493065);
				title.setText(((WaitRecvDataBean) obj).title);
				int res = ((ImageAdditionBean) obj).res;
				if (res != 0) { 
					title.setCompoundDrawablesWithIntrinsicBounds(viewContext.getResources().getDrawable(res),null, null,null);
				}
				TextView tvContact = (TextView) view.findViewById(2131493113);
				tvContact.setText(((WaitRecvDataBean) obj).recvTel);
				
				ImageView phone = (ImageView) view.findViewById(2131493348);
				TextView linkMan = (TextView) view.findViewById(2131493066);
				TextView contact = (TextView) view.findViewById(2131493113);
				
				// The phone icon and number are hidden together when the receiver phone is null or
				// empty, so no call can start without a number.
				if (((WaitRecvDataBean) obj).recvTel == null || "".equals(((WaitRecvDataBean) obj).recvTel)) {
					phone.setVisibility(View.GONE);
					contact.setVisibility(View.GONE);
				} else {
					phone.setVisibility(View.VISIBLE);
					contact.setVisibility(View.VISIBLE);
				}
				if (((WaitRecvDataBean) obj).recver == null || "".equals(((WaitRecvDataBean) obj).recver)) {
					linkMan.setVisibility(View.GONE);
				} else {
					linkMan.setVisibility(View.VISIBLE);
				}
				// The bill number view is changed only when a number exists; otherwise the
				// layout's own visibility is kept.
				if (((WaitRecvDataBean) obj).billNo == null || "".equals(((WaitRecvDataBean) obj).billNo)) {
					
				} else {
					TextView tvBillNo = (TextView) view.findViewById(2131493347);
					tvBillNo.setVisibility(View.VISIBLE);
					tvBillNo.setText("运单号：" + ((WaitRecvDataBean) obj).billNo);
				}
				phone.setOnClickListener(new PhoneClickListener(this, obj));
				TextView linkManText = (TextView) view.findViewById(2131493066);
				linkManText.setText(((WaitRecvDataBean) obj).recver);
			}
			i++;
		}
		
		// Only rushMode 1 selects the first icon; every other value uses the second.
		if (rushData.rushMode == 1)
		{
			iconView.setImageResource(2130837677);
		}
		else
		{
			iconView.setImageResource(2130837676);
		}
		messageView.setText(rushData.message);
		
		String mileage = "预计里程" + rushData.mileage + "km";
		String cost = "预计运费" + rushData.cost + "元";
		// The number lies between the four-character prefix and the unit; for mileage 12.5 the
		// text is "预计里程12.5km" and the span covers indices 4 to 8, which is "12.5".
		mileageView.setText(highlightRange(mileage, 4, mileage.indexOf("k")));
		costView.setText(highlightRange(cost, 4, cost.indexOf("元")));
	    addAdditionViews(rushData);
	}
	
	private Spannable highlightRange(String s, int start, int end) {
		Spannable wordtoSpan = new SpannableString(s);
		// The size is 17 dp, because the second argument means device-independent pixels; both
		// spans exclude their end points, so text added at the edges is not styled.
		wordtoSpan.setSpan(new AbsoluteSizeSpan(17, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return wordtoSpan;
	}
}
