/*
 * Binds each trading hall row: truck type and loading time, plus distance and mileage as HTML with
 * the number in orange. It also sets a whole-number freight and the start and end addresses from
 * the cargo's address list. Both buttons share one caller listener and carry the cargo id as a
 * tag, so that listener can tell which cargo was clicked.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.view.View;

import com.obderia.R;
import com.business.model.bean.driver.TradingHallItemBean;
import com.business.model.bean.shipper.ShipperCargoContactListBean;

import java.util.List;

/**
 * 交易大厅列表适配器
 */
public class TradingHallListAdapter extends BaseItemAdapter<TradingHallItemBean> {

    View.OnClickListener clickListener;

    public TradingHallListAdapter(Context context, List list,
            View.OnClickListener clickListener) {
        super(context, list, R.layout.trading_hall_list_item);
        this.clickListener = clickListener;
    }

    @Override
    public void bindView(ItemHolder helper, TradingHallItemBean item) {

        helper.setOnClickListener(R.id.showBtn, clickListener);
        helper.setOnClickListener(R.id.receiptBtn, clickListener);

        helper.getView(R.id.receiptBtn).setTag(R.id.drivercenter_head,
                item.cargoId);

        helper.getView(R.id.showBtn).setTag(R.id.drivercenter_head,
                item.cargoId);

        helper.setText(R.id.truckType, item.truckType);
        // 预约装货时间
        helper.setText(R.id.shipmentTime, item.shipmentTime);

        String distanceHtml = "距您 <font color='#ff9c00'>" + item.distance
                + "</font> km";

        String mileageHtml = "里程 <font color='#ff9c00'>" + item.sysMileage
                + "</font> km";

        // The int cast drops the fraction rather than rounding, so an amount of "123.9" shows as
        // "￥123".
        String freight = "" + (int) Double.parseDouble(item.amount);

        helper.setHtmlText(R.id.distance, distanceHtml);
        helper.setHtmlText(R.id.sysMileage, mileageHtml);
        helper.setText(R.id.fritaNum, "￥" + freight);
        // 如果只有两条地址数据
        if (item.listData.size() == 2) {
            helper.setVisible(R.id.morePoint, false);
        }
        else {
            helper.setVisible(R.id.morePoint, true);
            helper.setText(R.id.morePointCount, item.listData.size() - 2 + "个途经点");
        }

        // 地址数量
        int listLength = item.listData.size();

        for (int i = 0; i < listLength; i++) {
            ShipperCargoContactListBean listBean = (ShipperCargoContactListBean) item.listData.valueAt(i);
            // Type "1" fills itemOne and type "2" fills itemTwo. If several entries share a type,
            // the last one in the list wins.
            if ("1".equals(listBean.type)) {
                helper.setText(R.id.itemOne, listBean.address);
            }
            if ("2".equals(listBean.type)) {
                helper.setText(R.id.itemTwo, listBean.address);
            }
        }

    }
}
