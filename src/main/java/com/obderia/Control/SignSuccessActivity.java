/*
 * Lists the cargo items for one cargo id passed in the launching Intent, using the load cycle of
 * BaseOilCardActivity. initView calls loadData, onRequestStart sends getCargoView with that id,
 * and onDataResult or onDataError update the list. Tapping an item's arrive control opens
 * NavigationActivity, and a LevelBean event reloads.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.event.LevelBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.obderia.Control.adapter.CargoListAdapter;
import com.business.model.bean.shipper.CargoViewBean;
import com.business.model.bean.shipper.CargoViewItemBean;

import java.util.ArrayList;

import org.json.JSONException;

public class SignSuccessActivity extends BaseOilCardActivity{

    String cargoId;
    ListView cargoListView;

    CargoListAdapter cargoAdapter;

    @Override
    public int getLayoutId() {
        // cargoId is read here as a side effect of supplying the layout, so it is set by the time
        // initView and onRequestStart use it.
        cargoId = getIntent().getStringExtra("cargoId");
        return R.layout.activity_sign_success;
    }

    @Override
    public String getPageTitle() {
        return ResourceUtil.getString(R.string.sign_success);
    }

    @Override
    public void bindViews() {
        super.bindViews();

        cargoListView = (ListView)this.findViewById(R.id.cargo_listview);
    }

    @Override
    public void initView() {
        super.initView();

        // Shares the cargo id with the application before the first load; the adapter is bound to
        // this dataList instance, which later results refill in place.
        ObdeRiaApplication.setCargoId(cargoId);
        dataList =  new ArrayList<>();
        cargoAdapter = new CargoListAdapter(this, dataList, this);
        cargoListView.setAdapter(cargoAdapter);

        loadData();
    }

    @Override
    public String getSignSalt() {
        return "getCargoView";
    }

    @Override
    public void onRequestStart() {
        try {
            // Adds cargoId to the shared requestParams; getSignSalt supplies "getCargoView" for
            // this same call.
            requestParams.put("cargoId", cargoId);
            ApiRequests.getCargoView(requestParams, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataError(int errorCode, String errorMessage) {
        showSnackbar(errorMessage);

        showEmpty();
    }

    @Override
    public void onDataResult(int count, Object result) {
        showContent();
        CargoViewBean bean = (CargoViewBean)result;

        // The list is cleared before copying, so each result replaces what is shown rather than
        // appending to it.
        dataList.clear();
        ResourceUtil.addAll(bean.listData, dataList);
        cargoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId() ) {
            case R.id.arrive: {
                // The item bean is stored on the clicked view under the tag key
                // R.id.drivercenter_head and forwarded together with cargoId.
                CargoViewItemBean bean = (CargoViewItemBean)view.getTag(R.id.drivercenter_head);
                Intent intent = new Intent(SignSuccessActivity.this, NavigationActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("cargoId", cargoId);
                startIntent(intent);
                break;
            }
        }
    }


    public void onEventMainThread(LevelBean levelBean){
        loadData();
    }
}
