package com.obderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;

import com.obderia.Bean.RushDataBean;
import com.obderia.Common.session.UserSession;
import com.obderia.Control.MoreDetailsActivity;
import com.obderia.Control.OrderdetailDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new-cargo push handed to ObdeRiaApplication.messageHandler, as the push receiver hands it on. */
@RunWith(RobolectricTestRunner.class)
public class CargoMessageHandlerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        ObdeRiaApplication.pushedCargo = null;
        Robolectric.buildActivity(MoreDetailsActivity.class).setup();
    }

    private static void push(String payload) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = payload;
        ObdeRiaApplication.messageHandler.sendMessage(message);
    }

    @Test
    public void aPushedCargoIsLoadedAndOffered() {
        push("{\"action\":\"pushCargo\",\"cargoId\":\"1002\"}");
        AppTestSupport.waitFor(() -> ObdeRiaApplication.pushedCargo != null);
        assertEquals("1002", ObdeRiaApplication.pushedCargo.cargoId);
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderdetailDialogActivity.class.getName(), offer.getComponent().getClassName());
        RushDataBean data = (RushDataBean) offer.getSerializableExtra("data");
        assertEquals("1002", data.cargoId);
        assertEquals("订单号：" + ObdeRiaApplication.pushedCargo.cargoCode, data.orderNumber);
        assertEquals(1, offer.getIntExtra("type", 0));
    }

    @Test
    public void aPushIsDroppedWhileLoggedOut() throws Exception {
        UserSession.getInstance().setLoggedIn(false);
        push("{\"action\":\"pushCargo\",\"cargoId\":\"1002\"}");
        for (int i = 0; i < 50; i++) {
            AppTestSupport.advance(20);
            Thread.sleep(20);
        }
        assertNull(ObdeRiaApplication.pushedCargo);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
