/*
 * Adapts a list of strings to ListDialogItem rows for ListDialog and BottomListDialog. A null list
 * counts as empty.
 */
package com.obderia.View.CustomView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * One ListDialogItem row per text, for the list dialogs.
 */
class ListDialogAdapter extends BaseAdapter {

    final List<String> items;

    ListDialogAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so only positions below getCount() are valid.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already a ListDialogItem; any other view is
        // replaced with a new row.
        ListDialogItem item = convertView instanceof ListDialogItem ? (ListDialogItem) convertView
                : new ListDialogItem(parent.getContext());
        item.setTitle(items.get(position));
        return item;
    }
}
