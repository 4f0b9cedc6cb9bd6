/*
 * Base of the order tabs: it receives the dialog's SMS code through OrderActionCallback and passes
 * it on unchanged, the arrive code to confirmArrive and the receive code to confirmReceive, which
 * each tab implements along with initList.
 */
package com.obderia.Control.orderlist.base;

import android.support.v4.app.Fragment;

import com.obderia.Control.orderlist.callback.OrderActionCallback;

/**
 * One tab of the order center. tabType is the tab's index, set before the tab is shown.
 */
public abstract class BaseOrderFragment extends Fragment implements OrderActionCallback {
    public String title;
    protected int tabType;

    public void setSelectedIndex(int index) {
        tabType = index;
    }

    protected abstract void initList();

    public abstract void confirmArrive(String smsCode);

    public abstract void confirmReceive(String smsCode);

    @Override
    public void onArriveCode(String smsCode) {
        confirmArrive(smsCode);
    }

    @Override
    public void onReceiveCode(String smsCode) {
        confirmReceive(smsCode);
    }
}
