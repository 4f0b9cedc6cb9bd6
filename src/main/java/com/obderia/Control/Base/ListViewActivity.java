/*
 * Base for screens built around a plain ListView. items is created in onCreate and cleared in
 * onDestroy. A subclass passes its ListView to setListView, which sets a one-pixel divider and
 * routes item selection to ListItemSelectedListener; the hooks initListView, initListeners and
 * initEmptyView are left for the subclass to fill.
 */
package com.obderia.Control.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.ArrayList;

public abstract class ListViewActivity extends BaseActivity{
    public ArrayList<Object> items;
    public ListView listView;
    ItemSelectionCallback listener;

    public void setListener(ItemSelectionCallback listener) {
        this.listener = listener;
    }

    protected void setListView(ListView listView) {
        this.listView = listView;
        setupListView();
    }

    /**
     * Hooks a list screen overrides and calls itself: initListView fills the rows.
     */
    public void initListView() {
    }

    public void initListeners() {
    }

    public void initEmptyView() {
    }

    private void setupListView() {
        listView.setDividerHeight(1);
        listView.setOnItemSelectedListener(new ListItemSelectedListener(this));
    }

    /**
     * Precondition: setListView must have run first, since listView is used directly. The header
     * is inflated with no parent.
     */
    protected void addHeader(int layoutId) {
        listView.addHeaderView(LayoutInflater.from(this).inflate(layoutId, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
    }

    protected void clearItems() {
        if (!items.isEmpty()) {
            items.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearItems();
    }
}
