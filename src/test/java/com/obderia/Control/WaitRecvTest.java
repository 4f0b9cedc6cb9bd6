/*
 * Robolectric tests for WaitRecvActivity, started directly with a title and cargoId. The title
 * chooses the stage: 待接货 for pickup, 待送达 for delivery. Each test logs in, first brings the cargo
 * to that stage through ApiRequests calls, and checks the result on screen and in the backend
 * status. open waits until the action button is visible, which is how the tests know the cargo has
 * loaded.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Common.util.ApiRequests;
import com.obderia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

/**
 * The waiting screen (WaitRecvActivity), opened by no screen of the app: started here with the extras it reads
 * (title 待接货 or 待送达, cargoId).
 */
@RunWith(RobolectricTestRunner.class)
public class WaitRecvTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    @After
    public void tearDown() {
        OrderFlow.closeAll();
    }

    static WaitRecvActivity open(String title, String cargoId) {
        WaitRecvActivity screen = OrderFlow.start(WaitRecvActivity.class, new Intent().putExtra("title", title).putExtra("cargoId", cargoId));
        // The action button shows only after the cargo has loaded.
        waitFor(() -> screen.actionButton.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void loadsCargoAndConfirmsReceive() throws Exception {
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1001"));
        WaitRecvActivity screen = open("待接货", "1001");
        assertEquals("确认接货", screen.actionButton.getText().toString());
        // The screen's own RushDataBean carries the order number, with its label, for the loaded
        // cargo.
        assertEquals("订单号：HY1001", screen.getRushData().orderNumber);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.custom_wait_recv_view).getVisibility());
        // Confirming pickup needs no code here: success shows a snackbar, and a second later the
        // screen closes and the order is awaiting delivery.
        screen.actionButton.performClick();
        waitFor(() -> "确认接货成功".equals(OrderFlow.snackbar(screen)));
        AppTestSupport.advance(1000);
        assertTrue(screen.isFinishing());
        assertEquals("待送达", WaitRecvOrDeliveryTest.status("1001"));
    }

    @Test
    public void detailsButtonResendsTheArrivalCode() throws Exception {
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1002"));
        WaitRecvActivity screen = open("待接货", "1002");
        TextView details = (TextView) screen.findViewById(R.id.navbar_right_btn);
        assertEquals("详情", details.getText().toString());
        // In the pickup stage the right navbar button sends the arrival code again, and the stub
        // records the code.
        details.performClick();
        waitFor(() -> "验证码已发送至收发货人".equals(OrderFlow.snackbar(screen)));
        assertFalse(BackendStub.arriveCode("1002").isEmpty());
    }

    @Test
    public void confirmsArrivalWithTheShippersCode() throws Exception {
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1001"));
        // Hold, then receive, brings 1001 to the delivery stage this title names.
        AppTestSupport.call(ApiRequests::confirmReceive, OrderFlow.cargo("confirmReceive", "1001"));
        WaitRecvActivity screen = open("待送达", "1001");
        assertEquals("确认送达", screen.actionButton.getText().toString());
        // The resend button is hidden at delivery.
        assertEquals(View.GONE, screen.findViewById(R.id.navbar_right_btn).getVisibility());
        screen.actionButton.performClick();
        // Delivery asks for the code in a DefaultDialog with a visible input field.
        DefaultDialog dialog = OrderFlow.open(DefaultDialog.class);
        EditText code = (EditText) dialog.findViewById(R.id.inputEditText);
        assertEquals(View.VISIBLE, code.getVisibility());
        code.setText(BackendStub.arriveCode("1001"));
        // The code is submitted with the dialog's negativeButton.
        dialog.findViewById(R.id.negativeButton).performClick();
        waitFor(() -> "确认送达成功".equals(OrderFlow.snackbar(screen)));
        AppTestSupport.advance(1000);
        assertTrue(screen.isFinishing());
        assertEquals("待评价", WaitRecvOrDeliveryTest.status("1001"));
    }
}
