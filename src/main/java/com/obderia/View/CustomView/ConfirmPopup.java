/*
 * Builds a small fixed-size popup with a cancel label and a confirm label. The confirm label's
 * text depends on the cargo type, and both labels report clicks to one caller-supplied listener.
 * Callers construct it, show it under an anchor view, and dismiss it themselves or rely on a touch
 * outside it.
 */
package com.obderia.View.CustomView;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.util.DisplayUtil;

public class ConfirmPopup
{
	/**
	 * Built once in the constructor and reused by showBelow and dismiss.
	 */
	PopupWindow popup;
	TextView cancelView,confirmView;
	
	/**
	 * The listener can tell the two labels apart only by view id, because both share it;
	 * highlightConfirm may also be called again later.
	 */
	public ConfirmPopup(View.OnClickListener listener, String cargoType, boolean highlightConfirm)
	{
		LayoutInflater inflater = LayoutInflater.from(ObdeRiaApplication.getInstance());
		View contentView = inflater.inflate(2130903186, null);
        // The size is fixed at 200 by 100 dp, converted to pixels for the current screen.
        int width = DisplayUtil.dpToPx(200);
        int height = DisplayUtil.dpToPx(100);
		popup = new PopupWindow(contentView,width,height);
        // A background drawable is set together with outside-touchable, so a touch outside the
        // popup closes it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        
        cancelView = (TextView) contentView.findViewById(2131493338);
        confirmView = (TextView) contentView.findViewById(2131493339);
        // Only the exact string "1" selects the first label; null or any other value falls to the
        // delivery label.
        if ("1".equals(cargoType)) {
        	confirmView.setText("确认装货");
        } else {
        	confirmView.setText("确认送达");
        }
        
        if (highlightConfirm)
        {
        	highlightConfirm();
        }
        
        cancelView.setOnClickListener(listener);
        confirmView.setOnClickListener(listener);
	}
	
	public void showBelow(View anchor)
	{
		popup.showAsDropDown(anchor);
	}
	
	public void dismiss()
	{
		popup.dismiss();
	}
	
	public void highlightConfirm()
	{
		confirmView.setTextColor(Color.parseColor("#ffffff"));
	}
}
