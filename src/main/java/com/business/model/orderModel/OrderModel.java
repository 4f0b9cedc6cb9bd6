/*
 * Maps replies to order, cargo, payment and oil-card requests onto beans, choosing the bean by
 * req.reqID, which UserModel's send methods store when the request goes out. Most cases translate
 * res.response, but the two Alipay-parameter cases first run res.Encryption through the inherited
 * decode. Each non-null result gets the request ID copied onto it so callers can tell replies
 * apart. shipper, driver and oilCard replace UserModel's versions without calling super, so IDs
 * that only UserModel handles come back null from this class.
 */
package com.business.model.orderModel;

import com.business.model.BusinessType;
import com.business.model.bean.AlipayParmBean;
import com.business.model.bean.AppraiseViewBean;
import com.business.model.bean.BankListBean;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.CargoFeeViewBean;
import com.business.model.bean.CargoServiceListBean;
import com.business.model.bean.CommonModelBean;
import com.business.model.bean.ShipperAppraiseViewBean;
import com.business.model.bean.TruckTypeListBean;
import com.business.model.bean.WaitAppraiseViewBean;
import com.business.model.bean.driver.TradingHallListBean;
import com.business.model.bean.oilCard.OIlAlipayParmBean;
import com.business.model.bean.shipper.CargoViewBean;
import com.business.model.bean.shipper.ShipperCargoListBean;
import com.business.model.bean.shipper.ShipperCargoPositionBean;
import com.business.model.bean.shipper.ShipperPushCargoBean;
import com.business.model.bean.shipper.SipperAddCargoBean;
import com.business.model.userModel.UserModel;
import com.business.network.bean.Res;

import org.json.JSONObject;

public class OrderModel extends UserModel {

    /**
     * Returns null for any ID outside the listed cases. The cast below assumes every translate
     * here yields a BaseDataBean.
     */
    @Override
    public Object shipper(Res res) {
        Object modelObj = null;
        switch (req.reqID) {
            // 货主选择货物服务类型
            case BusinessType.REQ_TYPE_SHIPPER_CARGOSERVICE:
                CargoServiceListBean cargoServiceListBean = new CargoServiceListBean();
                // The list name is set before translate runs so the bean has it while parsing, the
                // same way UserModel gives its list beans "feedList" and "typeList".
                cargoServiceListBean.setListName("serviceList");
                modelObj = cargoServiceListBean.translate(res.response);
                break;

            // 货主获取车辆车型
            case BusinessType.REQ_TYPE_SHIPPER_TRUCKTYPE:
                modelObj = new TruckTypeListBean().translate(res.response);
                break;

            // 货主获取货物列表
            case BusinessType.REQ_TYPE_SHIPPER_CARGOLIST:
                modelObj = new ShipperCargoListBean().translate(res.response);
                break;

            // 货主获取货物详情
            case BusinessType.REQ_TYPE_SHIPPER_CARGOVIEW:
                modelObj = new CargoViewBean().translate(res.response);
                break;

            // 货主获取货物轨迹
            case BusinessType.REQ_TYPE_SHIPPER_CARGOPOSITION:
                modelObj = new ShipperCargoPositionBean().translate(res.response);
                break;

            case BusinessType.REQ_TYPE_SHIPPER_ADDCARGO:
                modelObj = new SipperAddCargoBean().translate(res.response);
                break;

            // Four request IDs share CommonModelBean, so only the reqID stamped below lets a
            // caller tell which of them answered.
            case BusinessType.REQ_TYPE_SHIPPER_PAYORDER:
            case BusinessType.REQ_TYPE_SHIPPER_CANCELORDER:
            case BusinessType.REQ_TYPE_SHIPPER_POSTAPPRAISE:
            case BusinessType.REQ_TYPE_SHIPPER_DELCARGO:
                modelObj = new CommonModelBean().translate(res.response);
                break;

            // 货主评价显示
            case BusinessType.REQ_TYPE_SHIPPER_APPRAISEVIEW:
                modelObj = new ShipperAppraiseViewBean().translate(res.response);
                break;

            // 获取支付宝参数
            case BusinessType.REQ_TYPE_SHIPPER_ALIPAYPARM:
                // The parameters come from res.Encryption, not res.response. decode returns null
                // when the text is neither JSON nor decodable, and that null is then passed to
                // translate.
                String encryption = res.Encryption;
                JSONObject jsonObject = decode(encryption);
                modelObj = new AlipayParmBean().translate(jsonObject);
                break;

            // 货主提交货物
            case BusinessType.REQ_TYPE_SHIPPER_PUSHCGRGO:
                modelObj = new ShipperPushCargoBean().translate(res.response);
                break;

            default:
                break;
        }

        // Setting reqID after translate overwrites any reqID the parsed bean carried, so it
        // matches the request that produced the reply.
        if (modelObj != null) {
            ((BaseDataBean) modelObj).reqID = req.reqID;
        }

        return modelObj;
    }

    /**
     * REQ_TYPE_DRIVER_CARGOLIST maps to ShipperCargoListBean here, while UserModel maps the same
     * ID to DriverCargoBean. Which bean applies depends on which model object sent the request.
     */
    @Override
    public Object driver(Res res) {
        Object modelObj = null;
        switch (req.reqID) {
            // 司机抢单列表
            case BusinessType.REQ_TYPE_DRIVER_CARGOLIST:
                modelObj = new ShipperCargoListBean().translate(res.response);
                break;

            // 司机订单详情
            case BusinessType.REQ_TYPE_DRIVER_CARGOVIEW:
                modelObj = new CargoViewBean().translate(res.response);
                break;

            // 配货订单等待评价显示
            case BusinessType.REQ_TYPE_DRIVER_WAITAPPRAISEVIEW:
                modelObj = new WaitAppraiseViewBean().translate(res.response);
                break;

            // 配货订单评价显示
            case BusinessType.REQ_TYPE_DRIVER_APPRAISEVIEW:
                modelObj = new AppraiseViewBean().translate(res.response);
                break;

            // Five confirmation and appraisal IDs share CommonModelBean, and the stamped reqID
            // tells them apart.
            case BusinessType.REQ_TYPE_DRIVER_CONFIRMHOLD:
            case BusinessType.REQ_TYPE_DRIVER_CONFIRMRECEIVE:
            case BusinessType.REQ_TYPE_DRIVER_CONFIRMARRIVE:
            case BusinessType.REQ_TYPE_DRIVER_POSTAPPRAISE:
            case BusinessType.REQ_TYPE_DRIVER_ARRIVECODE:
                modelObj = new CommonModelBean().translate(res.response);
                break;

            // 提现列表查询
            case BusinessType.REQ_TYPE_DRIVER_BANKLIST:
                modelObj = new BankListBean().translate(res.response);
                break;

            case BusinessType.REQ_TYPE_DRIVER_TRADINGHALL:
                modelObj = new TradingHallListBean().translate(res.response);
                break;

            default:
                break;
        }

        if (modelObj != null) {
            ((BaseDataBean) modelObj).reqID = req.reqID;
        }

        return modelObj;
    }

    /**
     * The fee view is read from res.response, while the Alipay case decodes res.Encryption just as
     * the shipper variant does. Every other ID yields null.
     */
    @Override
    protected Object oilCard(Res res) {
        Object modelObj = null;
        switch (req.reqID) {
            case BusinessType.REQ_TYPE_OILCARD_CARGOFEEVIEW:
                modelObj = new CargoFeeViewBean().translate(res.response);
                break;
            case BusinessType.REQ_TYPE_OILCARD_ALIPAYPARM:
                String encryption = res.Encryption;
                JSONObject jsonObject = decode(encryption);
                modelObj = new OIlAlipayParmBean().translate(jsonObject);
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
