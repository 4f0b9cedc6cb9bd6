/*
 * Drives OrderModel.Response directly with a hand-built Res. Whatever the registered callback
 * receives is recorded as text in seen, so each test compares one string. route sets a request
 * with a fixed bizType and reqID first, because the success test expects that reqID on the bean.
 */
package com.business.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.CommonModelBean;
import com.business.model.orderModel.OrderModel;
import com.business.network.bean.Req;
import com.business.network.bean.Res;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a model routes a response to its callback. */
@RunWith(RobolectricTestRunner.class)
public class ModelImplTest {
    /**
     * JUnit makes a fresh instance for each test, so this starts empty in every test.
     */
    private final StringBuilder seen = new StringBuilder();
    private Object bean;

    private String route(int statusCode, String body, String error) throws Exception {
        OrderModel model = new OrderModel();
        model.req = new Req();
        model.req.bizType = 12545;
        model.req.reqID = 12563;
        model.setOnAsyncHttpResponse(new OnAsyncHttpResponse() {
            @Override
            public void onSuccess(int code, Object b) {
                seen.append("success ").append(code);
                bean = b;
            }

            @Override
            public void onFailure(int code, String msg) {
                seen.append("failure ").append(code).append(' ').append(msg);
            }
        });
        Res res = new Res();
        res.statusCode = statusCode;
        // A null body leaves response null, as in the HTTP error case.
        res.response = body == null ? null : new JSONObject(body);
        // error is set only when one is given, so the success cases keep Res's default.
        if (error != null) {
            res.error = error;
        }
        model.Response(res);
        return seen.toString();
    }

    @Test
    public void codeZeroReachesOnSuccessWithTheBeanAndItsReqId() throws Exception {
        // Body code "0" counts as success, and the code the callback reports is the HTTP status,
        // 200.
        assertEquals("success 200", route(200, "{\"code\":\"0\",\"msg\":\"ok\"}", null));
        assertTrue(bean instanceof CommonModelBean);
        assertEquals(12563, ((CommonModelBean) bean).reqID);
    }

    @Test
    public void anotherCodeReachesOnFailureWithCodeAndMsg() throws Exception {
        // A non-zero body code under status 200 fails with the body's code and msg, not with the
        // HTTP status.
        assertEquals("failure 4003 taken", route(200, "{\"code\":\"4003\",\"msg\":\"taken\"}", null));
    }

    @Test
    public void anHttpErrorReachesOnFailure() throws Exception {
        // With status 500 and no body, the failure carries the status and the error text.
        assertEquals("failure 500 timeout", route(500, null, "timeout"));
    }
}
