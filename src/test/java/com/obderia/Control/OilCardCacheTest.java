/*
 * Covers the oil card offline cache under Robolectric. setUp logs in, empties the cache and turns
 * the simulated payment off. paidButNotConfirmed() pays a recharge whose confirmation fails, which
 * leaves one cached order. openCache() opens the cache screen and asserts its row count, and
 * resubmit() confirms a row's resubmit dialog. A resubmit keeps the row while BackendStub has not
 * confirmed the payment and removes it once the payment is confirmed, or once the order was paid
 * meanwhile. The card's amount then includes the recharge.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.OilCardScreens.follow;
import static com.obderia.Control.OilCardScreens.formRow;
import static com.obderia.Control.OilCardScreens.openMain;
import static com.obderia.Control.OilCardScreens.openPayment;
import static com.obderia.Control.OilCardScreens.row;
import static com.obderia.Control.OilCardScreens.snackbar;
import static com.obderia.Control.OilCardScreens.tap;
import static com.obderia.Control.OilCardScreens.tapRow;
import static com.obderia.Control.OilCardScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.obderia.AppTestSupport;
import com.obderia.Common.util.ApiRequests;
import com.obderia.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStub;

/** The offline cache: a paid order whose confirmation failed is kept, listed and resubmitted until done. */
@RunWith(RobolectricTestRunner.class)
public class OilCardCacheTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        OilCardScreens.resetCache();
        // Off before any screen opens; paidButNotConfirmed turns it on only for its own payment
        // tap.
        PayTask.setPaidForTest(false);
    }

    /** Pays a recharge of 100 whose confirmation fails (the provider's notice has not come); returns its order id. */
    static String paidButNotConfirmed() {
        OilCardMainActivity main = openMain(1);
        AliPlayActivity pay = openPayment(main, "100");
        PayTask.setPaidForTest(true);
        // Form row 1 starts the payment.
        tap(formRow(pay, 1));
        // The payment goes through but its result has not arrived, so the page reports that and
        // finishes a second later; the order stays in the cache.
        waitFor(() -> "尚未收到支付结果".equals(snackbar(pay)));
        AppTestSupport.advance(1000);
        assertTrue(pay.isFinishing());
        // The order id as the payment page holds it; the backend's confirmPayment expects it with
        // a "YK" prefix.
        return pay.orderId;
    }

    /** The cache screen as the person center opens it. */
    static OilCardCacheActivity openCache(int rows) {
        // Built from a plain intent with no extras, as the person center starts it.
        OilCardCacheActivity cache = Robolectric.buildActivity(OilCardCacheActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OilCardCacheActivity.class)).setup().get();
        assertEquals(rows, cache.dataList.size());
        return cache;
    }

    /** Taps the row and confirms the dialog's "resubmit". */
    static void resubmit(OilCardCacheActivity cache, int index) {
        tapRow(cache, index);
        // Tapping a row starts a DefaultDialog; follow() makes it a running activity so its button
        // can be tapped.
        DefaultDialog dialog = follow(DefaultDialog.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // In this dialog negativeButton is the confirm ("确定") action.
        assertEquals("确定", text(dialog.findViewById(R.id.lyt_root), R.id.negativeButton));
        tap(dialog.findViewById(R.id.negativeButton));
    }

    @Test
    public void unconfirmedPaymentIsCachedAndResubmittedUntilDone() throws Exception {
        String orderId = paidButNotConfirmed();
        OilCardCacheActivity cache = openCache(1);
        View row = row(cache, 0);
        // The recharge of 100 is listed as 103.0.
        assertEquals("油卡充值 103.0元", text(row, R.id.cardId));
        assertEquals("尚未收到支付结果", text(row, R.id.messageStatus));

        resubmit(cache, 0);
        // The backend has not confirmed yet, so the resubmit fails with the same message and the
        // row stays.
        waitFor(() -> !cache.isRequesting);
        assertEquals("尚未收到支付结果", snackbar(cache));
        assertEquals(View.VISIBLE, cache.listView.getVisibility());
        assertEquals(1, cache.dataList.size());

        // Once the backend confirms, the resubmit empties the cache and the card's amount goes
        // from 500 to 603 (500 + 103).
        assertTrue(BackendStub.confirmPayment("YK" + orderId));
        resubmit(cache, 0);
        waitFor(() -> cache.dataList.isEmpty());
        assertEquals("处理成功", snackbar(cache));
        assertEquals("金额：603", text(row(openMain(1), 0), R.id.amount));
        openCache(0);
    }

    @Test
    public void orderConfirmedMeanwhileCountsAsDone() throws Exception {
        String orderId = paidButNotConfirmed();
        assertTrue(BackendStub.confirmPayment("YK" + orderId));
        // The order is confirmed and paid directly before the cache opens; resubmitting must still
        // count as done rather than fail.
        AppTestSupport.call(ApiRequests::payCardOrder, AppTestSupport.signed(new JSONObject().put("orderId", orderId).put("payType", "2"), "payCardOrder"));
        OilCardCacheActivity cache = openCache(1);
        resubmit(cache, 0);
        waitFor(() -> cache.dataList.isEmpty());
        assertEquals("处理成功", snackbar(cache));
        openCache(0);
    }
}
