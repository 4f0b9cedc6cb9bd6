/*
 * Checks the first card's recharge records. Eleven orders are posted straight to the backend, and
 * the oldest one is marked paid. The records screen, opened from my cards, then loads ten rows per
 * page and adds a page on pull-up. A pull-down reloads from the first page. Only an unpaid record
 * starts a payment, and that payment carries the record's order id and pay amount.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.OilCardScreens.next;
import static com.obderia.Control.OilCardScreens.openMain;
import static com.obderia.Control.OilCardScreens.row;
import static com.obderia.Control.OilCardScreens.tap;
import static com.obderia.Control.OilCardScreens.tapRow;
import static com.obderia.Control.OilCardScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.business.model.bean.oilCard.OilCardListItemBaen;
import com.business.model.bean.oilCard.OilPostCardOrderBean;
import com.obderia.AppTestSupport;
import com.obderia.Common.util.ApiRequests;
import com.obderia.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

/** A card's recharge records, page by page; an order not yet paid opens its payment. */
@RunWith(RobolectricTestRunner.class)
public class OilCardRechargeRecordsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    @Test
    public void recordsLoadPageByPageAndAnUnpaidOrderOpensItsPayment() throws Exception {
        OilCardMainActivity main = openMain(1);
        String first = null;
        // Order i asks for amount 103 * i and pay amount 100 * i. So the newest order (i = 11) has
        // amount 1133 and pay amount 1100, which row 0 and the payment intent check later.
        for (int i = 1; i <= 11; i++) {
            Object order = AppTestSupport.call(ApiRequests::postCardOrder, AppTestSupport.signed(new JSONObject().put("cardId", ((OilCardListItemBaen) main.dataList.get(0)).cardId)
                    .put("amount", "" + (103 * i)).put("payAmount", "" + (100 * i)), "postCardOrder"));
            // Only the first order's id is kept. That order is the one marked paid, and as the
            // oldest it lands in row 10, the only record on the second page.
            if (first == null) {
                first = ((OilPostCardOrderBean) order).orderId;
            }
        }
        assertTrue(BackendStub.confirmPayment("YK" + first));

        tap(row(main, 0).findViewById(R.id.cancel));
        OilCardRechargeRecordsActivity records = next(OilCardRechargeRecordsActivity.class, main);
        // Ten rows make the first page; the eleventh order arrives only with the next pull-up.
        waitFor(() -> records.dataList.size() == 10);
        assertEquals("金额：1133元", text(row(records, 0), R.id.amount));
        AppTestSupport.pullUp(records.listView);
        waitFor(() -> records.dataList.size() == 11);
        AppTestSupport.advance(500);
        // This second pull-up comes after the last page. The pull-down that follows reloads from
        // the first page, which drops the list back to ten rows.
        AppTestSupport.pullUp(records.listView);
        AppTestSupport.advance(500);
        AppTestSupport.pullDown(records.listView);
        waitFor(() -> records.dataList.size() == 10);
        AppTestSupport.advance(500);
        AppTestSupport.pullUp(records.listView);
        waitFor(() -> records.dataList.size() == 11);
        assertEquals("充值成功", text(row(records, 10), R.id.cardStatus));

        // Tapping the paid record must start nothing, while row 0, still unpaid, opens the payment
        // screen.
        tapRow(records, 10);
        assertNull(OilCardScreens.started(records));
        tapRow(records, 0);
        Intent payment = OilCardScreens.started(records);
        assertEquals(AliPlayActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(records.listAdapter.getItem(0).orderId, payment.getStringExtra("orderId"));
        // 1100 is the newest order's pay amount, 100 * 11, passed as a float extra.
        assertEquals(1100f, payment.getFloatExtra("count", 0), 0.01f);
    }
}
