/*
 * Base model for user requests. Each send method records the request in req and hands it to a
 * Processor method together with this model, and shipper, driver and oilCard later turn a reply
 * into a bean chosen by req.reqID. Every non-null result has reqID copied onto it. Sending and
 * parsing share req, so parsing must happen while req still holds the request the reply belongs
 * to. decode turns an encrypted payload into JSON, and subclasses reuse it for Alipay parameters.
 */
package com.business.model.userModel;

import android.util.Log;

import com.business.model.BusinessType;
import com.business.model.base.ModelImpl;
import com.business.model.bean.BalanceListBean;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.CargoTypeListBean;
import com.business.model.bean.CommonModelBean;
import com.business.model.bean.FeedbackListBean;
import com.business.model.bean.LoginInfoBean;
import com.business.model.bean.MessageListBean;
import com.business.model.bean.MessageViewBean;
import com.business.model.bean.ScoreListBean;
import com.business.model.bean.ShareUrlBean;
import com.business.model.bean.ShipperTypeListBean;
import com.business.model.bean.driver.DriverCargoBean;
import com.business.model.bean.driver.DriverIndexBean;
import com.business.model.bean.driver.DriverUserInfoBean;
import com.business.model.bean.driver.WithDrawBean;
import com.business.model.bean.shipper.ShipperCouponListBean;
import com.business.model.bean.shipper.ShipperInfoBean;
import com.business.network.Processor;
import com.business.network.bean.Req;
import com.business.network.bean.Res;
import com.business.so.ClassUnits;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModel extends ModelImpl {
    /**
     * Used only as the prefix of the log tag for the login timing below.
     */
    private final String TAG = "UserModel";

    @Override
    public void sendRequest(Req req) {
        // req has to be set before Processor is called, because parsing later reads req.reqID to
        // choose the bean.
        this.req = req;
        Processor.volleySendRequest(req, this);
    }

    @Override
    public void postRequest(Req req) {
        this.req = req;
        Processor.volleyPostRequest(req, this);
    }

    /**
     * Uses the dataString variant in Processor rather than the Volley post path.
     */
    @Override
    public void postRequest(Req req, String dataString) {
        this.req = req;
        Processor.postRequest(req, this, dataString);
    }

    @Override
    public void postEncryptionRequest(Req req) {
        this.req = req;
        // Stores req the same way as the other send methods, and only the Processor entry point
        // differs.
        Processor.volleyPostEncryptionRequest(req, this);
    }


    @Override
    public Object shipper(Res res) {
        Object modelObj = null;
        switch (req.reqID) {
            // Ten shipper IDs share CommonModelBean, so only the stamped reqID says which one
            // answered.
            case BusinessType.REQ_TYPE_SHIPPER_LOGIN:
            case BusinessType.REQ_TYPE_SHIPPER_REG:
            case BusinessType.REQ_TYPE_SHIPPER_LOGINOUT:
            case BusinessType.REQ_TYPE_SHIPPER_SMSCODE:
            case BusinessType.REQ_TYPE_SHIPPER_EDITUSERINFO:
            case BusinessType.REQ_TYPE_SHIPPER_EDITPASSWORD:
            case BusinessType.REQ_TYPE_SHIPPER_FINDPASSWORD:
            case BusinessType.REQ_TYPE_SHIPPER_UPDATEFACE:
            case BusinessType.REQ_TYPE_SHIPPER_UPLOADIMG:
            case BusinessType.REQ_TYPE_SHIPPER_FEEDBACK:

                modelObj = new CommonModelBean().translate(res.response);
                break;

            // 货主显示信息
            case BusinessType.REQ_TYPE_SHIPPER_USERINFO:
                modelObj = new ShipperInfoBean().translate(res.response);
                break;

            // 货主查询交易记录列表
            case BusinessType.REQ_TYPE_SHIPPER_BALANCELIST:
                modelObj = new BalanceListBean().translate(res.response);
                break;

            // 货主获取评分详情列表
            case BusinessType.REQ_TYPE_SHIPPER_SCORELIST:
                modelObj = new ScoreListBean().translate(res.response);
                break;

            case BusinessType.REQ_TYPE_SHIPPER_COUPONLIST:
                modelObj = new ShipperCouponListBean().translate(res.response);
                break;

            case BusinessType.REQ_TYPE_SHIPPER_FEEDBACKLIST:
                // The list name is set before translate. The driver branch uses the same
                // "feedList", and shipper and cargo types both use "typeList".
                FeedbackListBean feedbackListBean = new FeedbackListBean();
                feedbackListBean.setListName("feedList");
                modelObj = feedbackListBean.translate(res.response);
                break;

            case BusinessType.REQ_TYPE_SHIPPER_SHIPPERTYPE:
                ShipperTypeListBean shipperTypeListBean = new ShipperTypeListBean();
                shipperTypeListBean.setListName("typeList");
                modelObj = shipperTypeListBean.translate(res.response);
                break;

            // 货主获取货物类型
            case BusinessType.REQ_TYPE_SHIPPER_CARGOTYPE:
                CargoTypeListBean cargoTypeListBean = new CargoTypeListBean();
                cargoTypeListBean.setListName("typeList");
                modelObj = cargoTypeListBean.translate(res.response);
                break;

            // 货主获取消息列表
            case BusinessType.REQ_TYPE_SHIPPER_MESSAGELIST:

                modelObj = new MessageListBean().translate(res.response);
                break;

            // 货主获取消息详情
            case BusinessType.REQ_TYPE_SHIPPER_MESSAGEVIEW:
                modelObj = new MessageViewBean().translate(res.response);
                break;

            // 货主获取分享内容及链接
            case BusinessType.REQ_TYPE_SHIPPER_SHAREURL:
                modelObj = new ShareUrlBean().translate(res.response);
                break;

            default:
                break;
        }

        if (modelObj != null) {
            ((BaseDataBean) modelObj).reqID = req.reqID;
        }

        return modelObj;
    }

    @Override
    public Object driver(Res res) {
        Object modelObj = null;
        switch (req.reqID) {
            case BusinessType.REQ_TYPE_DRIVER_REG:
            case BusinessType.REQ_TYPE_DRIVER_LOGINOUT:
            case BusinessType.REQ_TYPE_DRIVER_MSMCODE:
            case BusinessType.REQ_TYPE_DRIVER_WORKSTATUS:
            case BusinessType.REQ_TYPE_DRIVER_SETREFERENCE:
            case BusinessType.REQ_TYPE_DRIVER_EDITPASSWORD:
            case BusinessType.REQ_TYPE_DRIVER_FINDPASSWORD:
            case BusinessType.REQ_TYPE_DRIVER_FEEDBACK:
            case BusinessType.REQ_TYPE_DRIVER_UPLOADIMG:
            case BusinessType.REQ_TYPE_DRIVER_REUSERINFO:

                modelObj = new CommonModelBean().translate(res.response);
                break;

            // 司机登录
            case BusinessType.REQ_TYPE_DRIVER_LOGIN:
                LoginInfoBean loginInfoBean = new LoginInfoBean();
                // Only translate is timed, and the difference in milliseconds is logged at error
                // level under the tag "UserModel tran costTime". For example, a start of 1000 and
                // an end of 1045 logs "45".
                long startTime = System.currentTimeMillis();
                modelObj = loginInfoBean.translate(res.response);
                Log.e(TAG + " tran costTime", "" + (System.currentTimeMillis() - startTime));
                break;

            // 获取司机首页面
            case BusinessType.REQ_TYPE_DRIVER_INDEX:
                modelObj = new DriverIndexBean().translate(res.response);
                break;

            // 司机所接订单列表
            case BusinessType.REQ_TYPE_DRIVER_CARGOLIST:
                modelObj = new DriverCargoBean().translate(res.response);
                break;

            // 司机获取消息列表
            case BusinessType.REQ_TYPE_DRIVER_MESSAGELIST:
                modelObj = new MessageListBean().translate(res.response);
                break;

            // 司机获取消息详情
            case BusinessType.REQ_TYPE_DRIVER_MESSAGEVIEW:
                modelObj = new MessageViewBean().translate(res.response);
                break;

            // 获取司机个人信息
            case BusinessType.REQ_TYPE_DRIVER_USERINFO:
                modelObj = new DriverUserInfoBean().translate(res.response);
                break;
            // 获取司机信息评分详情列表
            case BusinessType.REQ_TYPE_DRIVER_SCORELIST:
                modelObj = new ScoreListBean().translate(res.response);
                break;

            // 获取司机交易记录
            case BusinessType.REQ_TYPE_DRIVER_BALANCELIST:
                modelObj = new BalanceListBean().translate(res.response);
                break;

            // 司机提现
            case BusinessType.REQ_TYPE_DRIVER_WITHDRAW:
                modelObj = new WithDrawBean().translate(res.response);
                break;

            // 获取反馈信息列表
            case BusinessType.REQ_TYPE_DRIVER_FEEDBACKLIST:
                FeedbackListBean feedbackListBean = new FeedbackListBean();
                feedbackListBean.setListName("feedList");
                modelObj = feedbackListBean.translate(res.response);
                break;

            case BusinessType.REQ_TYPE_DRIVER_SHAREURL:
                modelObj = new ShareUrlBean().translate(res.response);
                break;

            default:

                break;
        }
        // The cast requires each translate above to return a BaseDataBean, and the reqID written
        // here replaces whatever the parsed bean held.
        if (modelObj != null) {
            ((BaseDataBean) modelObj).reqID = req.reqID;
        }

        return modelObj;
    }

    @Override
    protected Object oilCard(Res res) {
        return null;
    }

    /**
     * Returns the parsed JSON, or null when ClassUnits.decode returns null or neither path yields
     * valid JSON.
     */
    protected JSONObject decode(String encryption) {
        JSONObject jsonObject = null;
        try {
            // Plain JSON text is accepted as is, so the decoding path runs only when this parse
            // throws.
            jsonObject = new JSONObject(encryption);
        } catch (JSONException e) {
            String decode = ClassUnits.decode(encryption);
            if (decode != null) {
                try {
                    // Two passes undo double percent-encoding: "%2541" becomes "%41" after the
                    // first pass and "A" after the second, and URLDecoder also turns "+" into a
                    // space. If GBK is unsupported, the exception skips the assignment and the
                    // ClassUnits output is parsed unchanged.
                    decode = URLDecoder.decode(URLDecoder.decode(decode, "GBK"), "GBK");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }

                try {
                    // A parse failure is only printed, which leaves jsonObject null for the
                    // caller.
                    jsonObject = new JSONObject(decode);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return jsonObject;
    }


}
