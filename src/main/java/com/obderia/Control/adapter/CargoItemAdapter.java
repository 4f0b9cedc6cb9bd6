/*
 * Reuses CargoListAdapter's row binding and then overrides visibility on each bind; because the
 * parent runs first, these settings win over what it set.
 */
package com.obderia.Control.adapter;

import android.content.Context;

import com.obderia.R;
import com.business.model.bean.shipper.CargoViewItemBean;

import java.util.List;

/**
 * The stops of one cargo on its detail screen: the rows of CargoListAdapter without the arrive
 * button, which the screen's own buttons replace. Mode 1 (not yet grabbed) hides the contacts.
 */
public class CargoItemAdapter extends CargoListAdapter {

    int mode = 0;

    public CargoItemAdapter(Context context, List list) {
        super(context, list, null);
    }

    /**
     * The new mode applies from the next bind, so the caller has to redraw the list after changing
     * it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void bindView(ItemHolder helper, CargoViewItemBean item) {
        super.bindView(helper, item);
        helper.setVisible(R.id.arrive, false);
        helper.setVisible(R.id.name, mode != 1);
        helper.setVisible(R.id.mobile, mode != 1);
        if (mode == 1) {
            helper.setVisible(R.id.call, false);
            helper.setVisible(R.id.pickupCall, false);
        }
    }
}
