package com.business.model.carModel;

import com.business.model.BusinessType;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.TruckBrandListBean;
import com.business.model.bean.TruckTypeListBean;
import com.business.model.userModel.UserModel;
import com.business.network.bean.Res;

/**
 * Truck types and brands of the driver's profile.
 */
public class CarModel extends UserModel {

    @Override
    public Object driver(Res res) {
        Object modelObj = null;
        switch (req.reqID) {
            // 获取车型
            case BusinessType.REQ_TYPE_DRIVER_TRUCKTYPE:
                modelObj = new TruckTypeListBean().translate(res.response);
                break;

            // 获取车辆品牌
            case BusinessType.REQ_TYPE_DRIVER_TRUCKBRAND:
                modelObj = new TruckBrandListBean().translate(res.response);
                break;

            default:
                break;
        }

        if (modelObj != null) {
            ((BaseDataBean) modelObj).reqID = req.reqID;
        }

        return modelObj;
    }
}
