/*
 * Base adapter over a public list of plain objects, where each row id is simply its position. It
 * also keeps a side store of extra objects keyed by int. items has to be assigned before the list
 * view asks for the count, because getCount reads it directly.
 */
package com.obderia.Control.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 通用对象适配器
 */
public abstract class ObjectAdapter extends BaseAdapter {
    /**
     * 数据源
     */
    public ArrayList<Object> items;

    /**
     * 上下文对象
     */
    protected Context context;

    /**
     * 设置附属对象
     */
    private SparseArray<Object> tags;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * tags is created lazily on first use and keeps each object under its key.
     */
    public void setTag(int key, Object obj) {
        // All three tag accessors create the store lazily, so getTag on a key that was never set
        // returns null instead of failing.
        if (tags == null) {
            tags = new SparseArray<Object>();
        }
        tags.put(key, obj);
    }

    public Object getTag(int key) {
        if (tags == null) {
            tags = new SparseArray<Object>();
        }
        return tags.get(key);
    }

    public Object getTags() {
        if (tags == null) {
            tags = new SparseArray<Object>();
        }
        return tags;
    }
}
