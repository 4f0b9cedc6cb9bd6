/*
 * Converts a CargoViewBean into a RushDataBean for display. The first address row is a header
 * holding the delivery date. Each cargo item then becomes an address row whose icon depends on its
 * type. Additional services become a separate list. A rush mode is chosen from the cargo type
 * text, and shipper fields are copied across. The distance from the device's location to the first
 * real address is stored as a string.
 */
package com.obderia.Common.session;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obderia.ObdeRiaApplication;
import com.obderia.Bean.RushDataBean;
import com.obderia.Bean.WaitRecvDataBean;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.R;
import com.business.model.bean.AdditionServiceBean;
import com.business.model.bean.shipper.CargoViewBean;
import com.business.model.bean.shipper.CargoViewItemBean;

import java.util.ArrayList;

public class RushDataMapper {
    private static RushDataMapper instance;

    public static RushDataMapper getInstance() {
        if (instance == null) {
            instance = new RushDataMapper();
        }
        return instance;
    }
    /**
     * The argument must be a CargoViewBean; any other type fails the cast with ClassCastException.
     */
    public RushDataBean convertToRushData(Object o) {
        RushDataBean newOrder = new RushDataBean();
        CargoViewBean view = (CargoViewBean) o;
        newOrder.orderNumber="订单号："+view.cargoCode;
        // 0 is the default; the cargoType checks further down may change it to 1.
        newOrder.rushMode = 0;
        newOrder.addrList = new ArrayList<>();
        newOrder.addrListHeader = true;
        // 添加表头
        WaitRecvDataBean xbean = new WaitRecvDataBean();
        // This header sits at index 0, so real addresses begin at index 1, which the distance step
        // below relies on.
        xbean.res = R.drawable.iconstart;
        xbean.title = view.deliverDate;
        newOrder.addrList.add(xbean);
        int size = view.listData.size();
        for (int i = 0; i < size; i++) {
            // Items are read by position through valueAt, so rows follow the collection's index
            // order.
            CargoViewItemBean bean = (CargoViewItemBean) view.listData.valueAt(i);
            WaitRecvDataBean listBean = new WaitRecvDataBean();
            // type must parse as an integer, or NumberFormatException is thrown. For example, "2"
            // gives zhong_add. A value outside 1–3 leaves res at its default and still copies the
            // other fields.
            switch (Integer.parseInt(bean.type)) {
                case 1:
                    listBean.res = R.drawable.qidian_add;
                    break;
                case 2:
                    listBean.res = R.drawable.zhong_add;
                    break;
                case 3:
                    listBean.res = R.drawable.tushu_add;
                    break;
            }
            listBean.type = bean.type;
            listBean.title = bean.address;
            listBean.recver = bean.name;
            listBean.recvTel = bean.mobile;
            listBean.lat = bean.lat;
            listBean.lng = bean.lng;
            listBean.billNo = bean.billno;
            newOrder.addrList.add(listBean);
        }

        newOrder.additionList = new ArrayList();
        int size2 = view.additionList.size();
        for (int i = 0; i < size2; i++) {
            AdditionServiceBean add = (AdditionServiceBean) view.additionList.valueAt(i);
            WaitRecvDataBean ad = new WaitRecvDataBean();
            ad.title = add.serviceName;
            ad.netRes = add.serviceUrl;
            newOrder.additionList.add(ad);
        }
        // A cargoType matching the labour string gives mode 0 and one matching the like string
        // gives 1. Any other text keeps the default of 0.
        if (ResourceUtil.getString(R.string.labour).equals(view.cargoType))
        {
            newOrder.rushMode = 0;
        }
        if (ResourceUtil.getString(R.string.like).equals(view.cargoType))
        {
            newOrder.rushMode = 1;
        }
        newOrder.message = view.demo;
        newOrder.mileage = view.sysMileage;
        newOrder.cost = view.sysAmount;
        newOrder.cargoId = view.cargoId;
        newOrder.shipperName = view.shipperName;
        newOrder.shipperMobile = view.shipperMobile;
        newOrder.shipperStatus = view.shipperStatus;
        newOrder.shipperFace = view.shipperFace;
        newOrder.shipperStar = view.shipperStar;
        // Index 1 is the first item after the header, so listData must have at least one entry or
        // get throws IndexOutOfBoundsException.
        WaitRecvDataBean hypertelorism = (WaitRecvDataBean) newOrder.addrList.get(1);
        // A latitude equal to Double.MIN_VALUE counts as no fix. The distance is calculated only
        // with a real location, and the item's lat and lng strings must then parse as doubles.
        if (ObdeRiaApplication.getLocation() != null && Double.MIN_VALUE != ObdeRiaApplication.getLocation().getLatitude()) {
            newOrder.hypertelorism = String.valueOf(DistanceUtil.getDistance(new LatLng(ObdeRiaApplication.getLocation().getLatitude(), ObdeRiaApplication.getLocation().getLongitude()), new LatLng(Double.parseDouble(hypertelorism.lat), Double.parseDouble(hypertelorism.lng))));
        } else {
            newOrder.hypertelorism = "10";//暂不支持
        }
        String sendTypeStr = view.sendType;
        // sendType is set only when the text is non-empty. Otherwise the bean keeps its default
        // value.
        if(sendTypeStr != null && !"".equals(sendTypeStr)){
            newOrder.sendType = Integer.parseInt(sendTypeStr);
        }
        return newOrder;
    }
}
