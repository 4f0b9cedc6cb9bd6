package com.business.model.bean.Base;

import android.util.SparseArray;

/**
 * A bean holding a list: the entries in listData by index, read from the array named listName.
 */
public abstract class BaseListDataBean extends BaseDataBean {
    public transient SparseArray listData = new SparseArray();
    protected transient String listName;
    public String totalPage = "0";

    public void setListName(String listName) {
        this.listName = listName;
    }
}
