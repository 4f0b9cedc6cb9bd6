/*
 * Pays a recharge order on the payment screen with PayTask switched to succeed or fail, and checks
 * whether the order is confirmed and the card amount changes. openPayment opens the screen for an
 * amount, and tapping the second form row starts payment, which creates payHelper. In the paid
 * case the backend is told of the payment before the app's confirmation reaches it.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.OilCardScreens.formRow;
import static com.obderia.Control.OilCardScreens.openMain;
import static com.obderia.Control.OilCardScreens.openPayment;
import static com.obderia.Control.OilCardScreens.row;
import static com.obderia.Control.OilCardScreens.runUntil;
import static com.obderia.Control.OilCardScreens.snackbar;
import static com.obderia.Control.OilCardScreens.tap;
import static com.obderia.Control.OilCardScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alipay.sdk.app.PayTask;
import com.obderia.AppTestSupport;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

/** Paying a recharge order: the pay method, the payment provider's answer, the order's confirmation. */
@RunWith(RobolectricTestRunner.class)
public class AliPlayTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        OilCardScreens.resetCache();
        // Each test starts unpaid. The paid test switches the flag on only after the payment
        // screen is open.
        PayTask.setPaidForTest(false);
    }

    @Test
    public void paidOrderIsConfirmedAndTopsUpTheCard() throws Exception {
        OilCardMainActivity main = openMain(1);
        AliPlayActivity pay = openPayment(main, "100");
        PayTask.setPaidForTest(true);
        // a tap without idling (checkedPerformClick idles): the answers wait on the main looper for runUntil
        assertTrue(formRow(pay, 1).isShown());
        formRow(pay, 1).performClick();
        runUntil(() -> pay.payHelper != null);
        // the payment provider's notice reaches the backend before the app confirms the order
        assertTrue(BackendStub.confirmPayment("YK" + pay.orderId));
        waitFor(() -> "充值成功".equals(snackbar(pay)));
        AppTestSupport.advance(1000);
        assertTrue(pay.isFinishing());
        // The main screen that is still open shows the new amount as 603.0, while a newly opened
        // one loads it as 603, so both update paths are checked.
        assertEquals("金额：603.0", text(row(main, 0), R.id.amount));
        assertEquals("金额：603", text(row(openMain(1), 0), R.id.amount));
    }

    @Test
    public void unpaidOrderIsNotConfirmed() throws Exception {
        OilCardMainActivity main = openMain(1);
        AliPlayActivity pay = openPayment(main, "100");
        tap(formRow(pay, 1));
        waitFor(() -> pay.payHelper != null);
        // The real sleep plus 1000 ms of looper time give any pay result time to arrive. Without
        // payment, isRecharge stays false, the screen stays open and the amount stays 500.
        Thread.sleep(300);
        AppTestSupport.advance(1000);
        assertFalse(pay.isRecharge);
        assertFalse(pay.isFinishing());
        assertEquals("金额：500", text(row(main, 0), R.id.amount));
    }
}
