/*
 * Fills each row of a pickup and delivery address list from a CargoViewItemBean: name, phone and
 * address text, a start or end icon chosen by type, and a connecting line whose look depends on
 * where the row sits in the adapter's items. The row's arriveStatus decides which of the call,
 * pickup-call, arrive and shipment-number views are shown. The phone number and the item itself
 * are stored as view tags under R.id.drivercenter_head, and the click listeners read them back
 * from there.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.view.View;

import com.obderia.Common.Constant.Constants;
import com.obderia.R;
import com.business.model.bean.shipper.CargoViewItemBean;

import java.util.List;

public class CargoListAdapter extends BaseItemAdapter<CargoViewItemBean> {

    /**
     * Caller-supplied handler for the arrive button; it can get the row's bean from the button's
     * R.id.drivercenter_head tag.
     */
    View.OnClickListener clickListener;

    @SuppressWarnings("unchecked")
    public CargoListAdapter(Context context, List list, View.OnClickListener clickListener) {
        super(context, list, R.layout.pickup_item);
        this.clickListener = clickListener;
    }

    @Override
    public void bindView(ItemHolder helper, CargoViewItemBean item) {

        helper.setText(R.id.address, item.address);
        helper.setText(R.id.mobile, item.mobile);
        helper.setText(R.id.name, item.name);
        // Any type other than Constants.CARGOSTART, null included, gets the end icon.
        if (Constants.CARGOSTART.equals(item.type)) {
            helper.setImageResource(R.id.imageType, R.drawable.icon_cargo_start);
        }
        else {
            helper.setImageResource(R.id.imageType, R.drawable.icon_cargo_end);
        }
        // 如果地址列表有数据
        if (items.size() > 0) {
            // 倒数第二条数据使用结束线背景
            if (items.size() > 1 && items.get(items.size() - 2) == item) {

                helper.setBackgroundRes(R.id.line, R.drawable.marker_line_end);
            }
            else {
                helper.setBackgroundRes(R.id.line, R.drawable.marker_line);
            }
            // 如果最后一条数据，则隐藏
            if (items.get(items.size() - 1) == item) {
                helper.setVisible(R.id.line, false);
                helper.setVisible(R.id.divider, false);
            }
            else {
                helper.setVisible(R.id.line, true);
                helper.setVisible(R.id.divider, true);
            }
        }

        helper.getView(R.id.call).setTag(R.id.drivercenter_head, item.mobile);
        helper.getView(R.id.pickupCall).setTag(R.id.drivercenter_head,
                item.mobile);

        // An arriveStatus other than "0" or "1" changes none of these four views.
        if ("0".equals(item.arriveStatus)) {
            helper.setVisible(R.id.call, false);
            helper.setVisible(R.id.pickupCall, true);
            helper.setVisible(R.id.arrive, true);
            helper.setVisible(R.id.shipmentNo, false);
        }
        if ("1".equals(item.arriveStatus)) {
            helper.setVisible(R.id.call, true);
            helper.setVisible(R.id.pickupCall, false);
            helper.setVisible(R.id.arrive, false);
            helper.setVisible(R.id.shipmentNo, true);
        }

        helper.setOnClickListener(R.id.call, new PhoneCallClickListener());

        helper.setOnClickListener(R.id.pickupCall, new PickupCallClickListener());

        helper.getView(R.id.arrive).setTag(R.id.drivercenter_head, item);
        helper.setOnClickListener(R.id.arrive, clickListener);

    }

}
