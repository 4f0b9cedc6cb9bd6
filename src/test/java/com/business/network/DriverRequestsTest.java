package com.business.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.business.model.DoMainModelManager;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.CommonModelBean;
import com.business.model.bean.LoginInfoBean;
import com.business.model.bean.driver.TradingHallItemBean;
import com.business.model.bean.driver.TradingHallListBean;
import com.business.model.bean.shipper.ShipperCargoContactListBean;
import com.business.model.bean.shipper.ShipperCargoListBean;
import com.business.model.bean.shipper.ShipperCargoListItemBean;
import com.business.model.orderModel.OrderModel;
import com.business.model.userModel.UserModel;
import com.business.network.bean.Req;
import com.business.network.tools.NetworkTool;

import java.net.InetAddress;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStub;

/** The app's models and Processor against the backend stand-in: account and one order's path. */
@RunWith(RobolectricTestRunner.class)
public class DriverRequestsTest {
    private static final String BASE = "/api?act";
    private Object answer;

    @Before
    public void setUp() throws Exception {
        BackendStub.start();
        BackendStub.reset();
        // As ModelInitTask configures it (and, like it, goes on when ReLinker finds no
        // libblackcar here, which happens after the Processor is set up).
        NetWorkConfig cc = new NetWorkConfig();
        cc.retries = 1;
        cc.timeout = 10 * 1000;
        cc.encode = "GBK";
        cc.port = 80;
        cc.url.add("http://" + InetAddress.getByName("api.freight.example").getHostAddress());
        try {
            DoMainModelManager.initDoMainModel(RuntimeEnvironment.getApplication(), cc);
        } catch (Exception e) {
            // the native library's absence
        }
    }

    @Test
    public void registerThenLogIn() throws Exception {
        JSONObject sms = new JSONObject().put("mobile", "13811112222").put("smsType", "1");
        assertTrue(send(new UserModel(), "getSmsCode", 12551, sms) instanceof CommonModelBean);
        JSONObject reg = new JSONObject().put("mobile", "13811112222").put("pmobile", "")
                .put("password", NetworkTool.get32Md5ToLowerCase("secret1"))
                .put("smsCode", BackendStub.smsCode("13811112222"));
        CommonModelBean registered = (CommonModelBean) send(new UserModel(), "register", 12547, reg);
        assertFalse(registered.token.isEmpty());

        LoginInfoBean login = login("13811112222", "secret1");
        assertEquals(registered.uid, login.uid);
        assertFalse(login.token.isEmpty());
        assertEquals("0", login.flag);
    }

    @Test
    public void wrongPasswordReachesOnFailure() throws Exception {
        JSONObject json = new JSONObject().put("mobile", "13800000001").put("timestamp", "1")
                .put("password", NetworkTool.get32Md5ToLowerCase("wrong"));
        assertEquals("1003 密码错误", send(new UserModel(), "login", 12546, json));
    }

    @Test
    public void heldOrderLeavesTheHallAndIsDeliveredStopByStop() throws Exception {
        String uid = login("13800000001", "123456").uid;
        TradingHallItemBean cargo = (TradingHallItemBean) hall(uid).listData.valueAt(0);
        JSONObject order = auth(uid).put("cargoId", cargo.cargoId);
        assertTrue(send(new OrderModel(), "confirmHold", 12563, order) instanceof CommonModelBean);
        TradingHallListBean hall = hall(uid);
        for (int i = 0; i < hall.listData.size(); i++) {
            assertFalse(cargo.cargoId.equals(((TradingHallItemBean) hall.listData.valueAt(i)).cargoId));
        }

        ShipperCargoListItemBean held = (ShipperCargoListItemBean) orders(uid, 2).listData.valueAt(0);
        for (int i = 0; i < held.listData.size(); i++) {
            ShipperCargoContactListBean stop = (ShipperCargoContactListBean) held.listData.valueAt(i);
            String code = "";
            if (!"0".equals(stop.isMessageSign)) {
                send(new OrderModel(), "sendArriveCode", 12613, order);
                code = BackendStub.arriveCode(cargo.cargoId);
            }
            JSONObject sign = auth(uid).put("cargoId", cargo.cargoId).put("contractId", stop.contractId).put("smsCode", code);
            boolean pickup = "1".equals(stop.type);
            Object bean = send(new OrderModel(), pickup ? "confirmReceive" : "confirmArrive", pickup ? 12564 : 12565, sign);
            assertTrue(String.valueOf(bean), bean instanceof CommonModelBean);
        }
        ShipperCargoListBean toEvaluate = orders(uid, 8);
        assertEquals(1, toEvaluate.listData.size());
        assertEquals(cargo.cargoId, ((ShipperCargoListItemBean) toEvaluate.listData.valueAt(0)).cargoId);
    }

    private LoginInfoBean login(String mobile, String password) throws Exception {
        JSONObject json = new JSONObject().put("mobile", mobile).put("timestamp", "" + System.currentTimeMillis())
                .put("password", NetworkTool.get32Md5ToLowerCase(password)).put("deviceNo", "")
                .put("appVersion", 1).put("deviceType", "android");
        return (LoginInfoBean) send(new UserModel(), "login", 12546, json);
    }

    private TradingHallListBean hall(String uid) throws Exception {
        JSONObject json = auth(uid).put("page", 1).put("pageSize", 10).put("lng", "116.40").put("lat", "39.90");
        return (TradingHallListBean) send(new OrderModel(), "getTradingHall ", 12614, json);
    }

    private ShipperCargoListBean orders(String uid, int status) throws Exception {
        JSONObject json = auth(uid).put("status", status).put("lat", "39.90").put("lng", "116.40")
                .put("page", 1).put("pageSize", 10);
        return (ShipperCargoListBean) send(new OrderModel(), "getCargoList", 12549, json);
    }

    private static JSONObject auth(String uid) throws Exception {
        return new JSONObject().put("timestamp", System.currentTimeMillis()).put("uid", uid).put("sign", "");
    }

    /**
     * Builds the Req as ApiRequests does for this action (encrypted ones post to the bare URL,
     * the others send with "&json=") and waits for the model's answer: the bean, or "code msg".
     */
    private Object send(UserModel model, String action, int reqID, JSONObject params) throws Exception {
        boolean encrypted = reqID == 12546 || reqID == 12547;
        Req req = new Req();
        req.method = "=" + action;
        req.bizType = 12545;
        req.reqID = reqID;
        req.url = BASE + req.method + (encrypted ? "" : "&json=");
        req.params = params;
        answer = null;
        model.setOnAsyncHttpResponse(new OnAsyncHttpResponse() {
            @Override
            public void onSuccess(int statusCode, Object bean) {
                answer = bean;
            }

            @Override
            public void onFailure(int code, String msg) {
                answer = code + " " + msg;
            }
        });
        if (encrypted) {
            ReqHeader header = new ReqHeader();
            header.encryption = true;
            req.header = header;
            model.postEncryptionRequest(req);
        } else {
            model.sendRequest(req);
        }
        long end = System.currentTimeMillis() + 20000;
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer;
    }
}
