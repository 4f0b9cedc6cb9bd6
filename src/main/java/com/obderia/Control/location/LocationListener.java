/*
 * Location SDK callback that keeps each fix in the application and in the default preferences and
 * then turns it into EventBus events.
 */
package com.obderia.Control.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.AddressBean;
import com.obderia.Common.event.CarBean;
import com.obderia.Common.event.CountBean;
import com.obderia.Common.event.ImageBean;
import com.obderia.Common.util.PrefsStore;
import com.business.model.bean.shipper.ShipperCargoContactListBean;

import de.greenrobot.event.EventBus;

/**
 * Keeps the application's position up to date. The first fix posts ImageBean (position upload).
 * While the application has a next stop (orderInfo), every fix posts CarBean and CountBean within
 * ARRIVE_METRES of it (signing allowed) and AddressBean farther away.
 */
public class LocationListener implements BDLocationListener {

    /**
     * Set on the first fix and never cleared, so ImageBean is posted once per listener instance.
     */
    boolean located = false;

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix changes nothing: no stored position and no events.
        if (location == null) return;
        ObdeRiaApplication.setLocation(location);
        Context context = ObdeRiaApplication.getContext();
        // Stored as text; ObdeRiaApplication's getLatitude and getLongitude read lat and lng back
        // while it holds no fix.
        PrefsStore.getDefault().saveString(context, Constants.lat, "" + location.getLatitude());
        PrefsStore.getDefault().saveString(context, Constants.lng, "" + location.getLongitude());
        PrefsStore.getDefault().saveString(context, Constants.angle, "" + location.getDirection());
        PrefsStore.getDefault().saveString(context, Constants.speed, "" + location.getSpeed());
        if (!located) {
            located = true;
            EventBus.getDefault().post(new ImageBean());
        }

        ShipperCargoContactListBean stop = ObdeRiaApplication.getInstance().orderInfo;
        // A missing stop, or one without coordinates, ends here after the position was saved, with
        // no distance events.
        if (stop == null || TextUtils.isEmpty(stop.lat) || TextUtils.isEmpty(stop.lng)) return;
        double metres = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                new LatLng(Double.parseDouble(stop.lat), Double.parseDouble(stop.lng)));
        // The boundary counts as arrived, so at exactly ARRIVE_METRES (500) the arrive events go
        // out; this check runs on every fix, independent of the application's heartbeat.
        if (metres <= ObdeRiaApplication.ARRIVE_METRES) {
            EventBus.getDefault().post(new CarBean());
            EventBus.getDefault().post(new CountBean(1));
        } else {
            EventBus.getDefault().post(new AddressBean());
        }
    }
}
