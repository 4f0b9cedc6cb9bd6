/*
 * Runs the oil-card recharge through the OilCardScreens helpers. The first row of the card list
 * opens a prefilled recharge form. Typing an amount in field 4 fills field 5 by the card's rate
 * and field 6 with the total. Submitting creates an order and starts the payment screen with that
 * total, and the order then appears in the card's recharge records as unpaid. A second test checks
 * that an empty or zero amount is refused and nothing starts.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.OilCardScreens.formText;
import static com.obderia.Control.OilCardScreens.next;
import static com.obderia.Control.OilCardScreens.openMain;
import static com.obderia.Control.OilCardScreens.row;
import static com.obderia.Control.OilCardScreens.snackbar;
import static com.obderia.Control.OilCardScreens.tap;
import static com.obderia.Control.OilCardScreens.text;
import static com.obderia.Control.OilCardScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.obderia.AppTestSupport;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recharging a card: the amount and what it puts on the card by the card's rate, the order, then the payment. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    @Test
    public void rechargeOrdersTheAmountByTheCardRateAndOpensThePayment() {
        OilCardMainActivity main = openMain(1);
        tap(row(main, 0).findViewById(R.id.editStatus));
        RechargeActivity recharge = next(RechargeActivity.class, main);
        assertEquals("张建国", formText(recharge, 0));
        assertEquals("京A12345", formText(recharge, 1));
        assertEquals("已生效", formText(recharge, 3));

        type(recharge, 4, "100");
        // For 100, field 5 shows 3.00, a 3% rate, and field 6 shows 103.00, the sum that becomes
        // the payment's count.
        assertEquals("3.00", formText(recharge, 5));
        assertEquals("103.00", formText(recharge, 6));
        tap(recharge.findViewById(R.id.titleTv));
        // The order request is asynchronous; isRequesting turning false marks its answer before
        // the started payment intent is read.
        waitFor(() -> !recharge.isRequesting);
        Intent payment = OilCardScreens.started(recharge);
        assertEquals(AliPlayActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(103f, payment.getFloatExtra("count", 0), 0.01f);

        tap(row(main, 0).findViewById(R.id.cancel));
        OilCardRechargeRecordsActivity records = next(OilCardRechargeRecordsActivity.class, main);
        waitFor(() -> records.dataList.size() == 1);
        // The record keeps payAmount at the typed 100 while its row shows 103, so the row displays
        // the total and the record stores the base amount.
        assertEquals(payment.getStringExtra("orderId"), records.listAdapter.getItem(0).orderId);
        assertEquals("100", records.listAdapter.getItem(0).payAmount);
        assertEquals("金额：103元", text(row(records, 0), R.id.amount));
        assertEquals("待支付", text(row(records, 0), R.id.cardStatus));
    }

    @Test
    public void amountMustBeAboveZero() {
        OilCardMainActivity main = openMain(1);
        tap(row(main, 0).findViewById(R.id.editStatus));
        RechargeActivity recharge = next(RechargeActivity.class, main);
        // Submitting with no amount and then with 0 gives two different snackbars.
        tap(recharge.findViewById(R.id.titleTv));
        assertEquals("请输入金额", snackbar(recharge));
        type(recharge, 4, "0");
        tap(recharge.findViewById(R.id.titleTv));
        assertEquals("请输入大于0的金额", snackbar(recharge));
        // Half a second of clock gives any delayed start time to happen before the test asserts
        // that nothing started.
        AppTestSupport.advance(500);
        assertNull(OilCardScreens.started(recharge));
    }
}
