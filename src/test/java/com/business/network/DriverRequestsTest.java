package com.business.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.CommonModelBean;
import com.business.model.bean.LoginInfoBean;
import com.business.model.bean.driver.TradingHallItemBean;
import com.business.model.bean.driver.TradingHallListBean;
import com.business.model.bean.shipper.ShipperCargoContactListBean;
import com.business.model.bean.shipper.ShipperCargoListBean;
import com.business.model.bean.shipper.ShipperCargoListItemBean;
import com.business.network.tools.NetworkTool;
import com.obderia.AppTestSupport;
import com.obderia.Common.util.ApiRequests;

import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

/** ApiRequests, the models and Processor against the backend stand-in: account and one order's path. */
@RunWith(RobolectricTestRunner.class)
public class DriverRequestsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.initModels();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        JSONObject sms = new JSONObject().put("mobile", "13811112222").put("smsType", "1");
        assertTrue(send(ApiRequests::requestRegCode, sms) instanceof CommonModelBean);
        JSONObject reg = new JSONObject().put("mobile", "13811112222").put("pmobile", "")
                .put("password", NetworkTool.get32Md5ToLowerCase("secret1"))
                .put("smsCode", BackendStub.smsCode("13811112222"));
        CommonModelBean registered = (CommonModelBean) send(ApiRequests::register, reg);
        assertFalse(registered.token.isEmpty());

        LoginInfoBean login = (LoginInfoBean) send(ApiRequests::login, login("13811112222", "secret1"));
        assertEquals(registered.uid, login.uid);
        assertFalse(login.token.isEmpty());
        assertEquals("0", login.flag);
    }

    @Test
    public void wrongPasswordReachesOnFailure() throws Exception {
        assertEquals("1003 密码错误", send(ApiRequests::login, login(AppTestSupport.MOBILE, "wrong")));
    }

    @Test
    public void heldOrderLeavesTheHallAndIsDeliveredStopByStop() throws Exception {
        String uid = ((LoginInfoBean) send(ApiRequests::login, login(AppTestSupport.MOBILE, AppTestSupport.PASSWORD))).uid;
        TradingHallItemBean cargo = (TradingHallItemBean) hall(uid).listData.valueAt(0);
        JSONObject order = auth(uid).put("cargoId", cargo.cargoId);
        assertTrue(send(ApiRequests::confirmHold, order) instanceof CommonModelBean);
        TradingHallListBean hall = hall(uid);
        for (int i = 0; i < hall.listData.size(); i++) {
            assertFalse(cargo.cargoId.equals(((TradingHallItemBean) hall.listData.valueAt(i)).cargoId));
        }

        ShipperCargoListItemBean held = (ShipperCargoListItemBean) orders(uid, 2).listData.valueAt(0);
        for (int i = 0; i < held.listData.size(); i++) {
            ShipperCargoContactListBean stop = (ShipperCargoContactListBean) held.listData.valueAt(i);
            String code = "";
            if (!"0".equals(stop.isMessageSign)) {
                send(ApiRequests::sendArriveCode, order);
                code = BackendStub.arriveCode(cargo.cargoId);
            }
            JSONObject sign = auth(uid).put("cargoId", cargo.cargoId).put("contractId", stop.contractId).put("smsCode", code);
            Object bean = send("1".equals(stop.type) ? ApiRequests::confirmReceive : ApiRequests::confirmArrive, sign);
            assertTrue(String.valueOf(bean), bean instanceof CommonModelBean);
        }
        ShipperCargoListBean toEvaluate = orders(uid, 8);
        assertEquals(1, toEvaluate.listData.size());
        assertEquals(cargo.cargoId, ((ShipperCargoListItemBean) toEvaluate.listData.valueAt(0)).cargoId);
    }

    private static JSONObject login(String mobile, String password) throws Exception {
        return new JSONObject().put("mobile", mobile).put("timestamp", "" + System.currentTimeMillis())
                .put("password", NetworkTool.get32Md5ToLowerCase(password)).put("deviceNo", "")
                .put("appVersion", 1).put("deviceType", "android");
    }

    private TradingHallListBean hall(String uid) throws Exception {
        JSONObject json = auth(uid).put("page", 1).put("pageSize", 10).put("lng", "116.40").put("lat", "39.90");
        return (TradingHallListBean) send(ApiRequests::getTradingHall, json);
    }

    private ShipperCargoListBean orders(String uid, int status) throws Exception {
        JSONObject json = auth(uid).put("status", status).put("lat", "39.90").put("lng", "116.40")
                .put("page", 1).put("pageSize", 10);
        return (ShipperCargoListBean) send(ApiRequests::fetchCargoList, json);
    }

    private static JSONObject auth(String uid) throws Exception {
        return new JSONObject().put("timestamp", System.currentTimeMillis()).put("uid", uid).put("sign", "");
    }

    /** Sends through the app's ApiRequests call and waits for the answer: the bean, or "code msg". */
    private static Object send(BiConsumer<JSONObject, OnAsyncHttpResponse> call, JSONObject params) {
        Object[] answer = {null};
        call.accept(params, new OnAsyncHttpResponse() {
            @Override
            public void onSuccess(int statusCode, Object bean) {
                answer[0] = bean;
            }

            @Override
            public void onFailure(int code, String msg) {
                answer[0] = code + " " + msg;
            }
        });
        AppTestSupport.waitFor(() -> answer[0] != null);
        return answer[0];
    }
}
