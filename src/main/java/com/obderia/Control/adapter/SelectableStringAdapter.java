/*
 * Shows strings in item_selectable_string rows and marks the one equal to the public selected
 * field in a darker color; callers set selected and refresh the list to move the mark.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.graphics.Color;

import com.obderia.R;

import java.util.List;

/**
 * 字符串类型，支持选中
 */
public class SelectableStringAdapter extends BaseItemAdapter<String> {
	
	/**
	 * null marks nothing, since item.equals(null) is false.
	 */
	public String selected;

	public SelectableStringAdapter(Context context, List<String> items) {
		super(context, items, R.layout.item_selectable_string);
	}
	
	@Override
	public void bindView(ItemHolder holder, String item) {
		holder.setText(R.id.selectableText, item);
		if (item.equals(selected)) { // 如果选中, 则设置为深色
			holder.setTextColor(R.id.selectableText, Color.parseColor("#333333"));
		} else {
			holder.setTextColor(R.id.selectableText, Color.parseColor("#888888"));
		}
	}

}
