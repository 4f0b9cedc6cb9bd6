/*
 * Generic list adapter of this package: getView inflates the subclass's row layout once per
 * recycled view, caches an ItemHolder in the view's tag and calls bindView with the bean at that
 * position each time the row is shown.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter over a list of beans, one row layout each. Subclasses fill a row in bindView through the
 * row's ItemHolder.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> items;
	private int layoutId;

	public BaseItemAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		// The caller's list itself is kept, not a copy, so changes to it show after
		// notifyDataSetChanged.
		this.items = items;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an id does not follow a bean that moves in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a view with no recycled counterpart is inflated; attachToRoot false leaves adding
		// it to the list view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			convertView.setTag(new ItemHolder(convertView));
		}
		// bindView runs on every call, on a view that may still show another position's data, so
		// subclasses have to set every view they touch.
		bindView((ItemHolder) convertView.getTag(), getItem(position));
		return convertView;
	}

	public abstract void bindView(ItemHolder holder, T item);

	/**
	 * The views of one row, found once and kept by id.
	 */
	public static class ItemHolder {
		private final View convertView;
		private final SparseArray<View> views = new SparseArray<View>();

		ItemHolder(View convertView) {
			this.convertView = convertView;
		}

		public View getView(int id) {
			View view = views.get(id);
			// A null lookup is stored too, but the null check finds it again, so ids missing from
			// the row are searched on every call.
			if (view == null) {
				view = convertView.findViewById(id);
				views.put(id, view);
			}
			return view;
		}

		public ItemHolder setText(int id, CharSequence text) {
			((TextView) getView(id)).setText(text);
			// Only setText returns the holder for chaining; the other setters return nothing.
			return this;
		}

		public void setHtmlText(int id, String html) {
			((TextView) getView(id)).setText(Html.fromHtml(html));
		}

		public void setTextColor(int id, int color) {
			((TextView) getView(id)).setTextColor(color);
		}

		public void setImageResource(int id, int resId) {
			((ImageView) getView(id)).setImageResource(resId);
		}

		public void setBackgroundRes(int id, int resId) {
			getView(id).setBackgroundResource(resId);
		}

		public void setVisible(int id, boolean visible) {
			getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
		}

		public void setOnClickListener(int id, View.OnClickListener listener) {
			getView(id).setOnClickListener(listener);
		}
	}
}
