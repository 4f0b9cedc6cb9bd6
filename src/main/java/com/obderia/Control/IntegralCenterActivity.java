/*
 * Shows a fixed two-row integral list beneath a header, using the items list and listView
 * inherited from ListViewActivity; nothing is loaded from the network. onCreate calls setListeners
 * before initViews because setListeners installs the list view and its header, and initViews then
 * attaches the adapter to that list view.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.widget.ListView;

import com.obderia.R;
import com.obderia.Bean.IntegralListBean;
import com.obderia.Control.Base.ListViewActivity;
import com.obderia.Control.adapter.IntegralListAdapter;

public class IntegralCenterActivity extends ListViewActivity {

    protected IntegralListAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intergration);

        setListeners();
        initEmptyView();
        initViews();
    }

    @Override
    public void initViews() {
        setTitleText(getResources().getString(R.string.app_my_integral));
        // Two identical hardcoded rows, both with status 1, fill the list.
        IntegralListBean item = new IntegralListBean();
        item.order = "订单号：7878909";
        item.time = "2015-09-19 8:00";
        item.status =1;
        items.add(item);

        item = new IntegralListBean();
        item.order = "订单号：7878909";
        item.time = "2015-09-19 8:00";
        item.status =1;
        items.add(item);
        orderAdapter = new IntegralListAdapter(this, items);
        listView.setAdapter(orderAdapter);
    }

    @Override
    public void setListeners() {
        setListView((ListView) findViewById(R.id.order_listView));
        // The header is added before initViews sets the adapter.
        addHeader(R.layout.integral_list_header);
    }



    /**
     * Left empty, so this screen sets up no empty view.
     */
    @Override
    public void initEmptyView() {
    }


}
