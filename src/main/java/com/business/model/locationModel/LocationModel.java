/*
 * Turns replies to location requests into beans. The request ID saved in req selects the bean
 * class, its translate builds the result from res.response, and the ID is then stamped onto the
 * result. shipper and driver are overridden without calling UserModel's versions, so IDs handled
 * only there, such as login, yield null here. One shared instance is created lazily.
 */
package com.business.model.locationModel;

import com.business.model.BusinessType;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.CommonModelBean;
import com.business.model.bean.DriverPositionBean;
import com.business.model.userModel.UserModel;
import com.business.network.bean.Res;

public class LocationModel extends UserModel {
    private static LocationModel locationModel;

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized LocationModel getInstance() {
        if (locationModel == null) {
            locationModel = new LocationModel();
        }

        return locationModel;
    }

    @Override
    public Object shipper(Res res) {
        Object modelObj = null;
        switch (req.reqID) {
            // 货主提交信用金
            case BusinessType.REQ_TYPE_SHIPPER_POSITION:
                modelObj = new CommonModelBean().translate(res.response);
                break;

            // 货主获取附近司机位置
            case BusinessType.REQ_TYPE_SHIPPER_DRIVERPOSITION:
                modelObj = new DriverPositionBean().translate(res.response);
                break;

            default:
                break;
        }

        // The cast assumes both translate calls above return a BaseDataBean, and the stamped reqID
        // replaces any value the parsed bean held.
        if (modelObj != null) {
            ((BaseDataBean) modelObj).reqID = req.reqID;
        }

        return modelObj;
    }

    @Override
    public Object driver(Res res) {
        Object modelObj = null;
        switch (req.reqID) {
            // 司机GPS坐标
            case BusinessType.REQ_TYPE_DRIVER_POSITION:
                modelObj = new CommonModelBean().translate(res.response);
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
