/*
 * Opens the balance screen with a gross amount extra and checks its total, its paged log, and the
 * reloads caused by a payment push or a new driver's first payout. open waits for six rows, which
 * is the loading header plus five entries, and row asks the adapter for position index + 1 to skip
 * that header. pullUp loads the next page, and a push broadcast reloads from page one.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.business.model.bean.LoginInfoBean;
import com.business.network.tools.NetworkTool;
import com.obderia.AppTestSupport;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obderia.R;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStub;

/** The balance screen: total and log, page by page, and its reloads. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    static BalanceActivity open() {
        // total() later shows this same value, 350.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("grossAmount", "350");
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
        // the loading header is the list's first row
        waitFor(() -> rows(activity).getCount() == 6);
        return activity;
    }

    static ListView rows(BalanceActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.balance_list)).getRefreshableView();
    }

    static String row(BalanceActivity activity, int index, int id) {
        // Views are built straight from the adapter, so entries outside the visible area can be
        // read too.
        View row = rows(activity).getAdapter().getView(index + 1, null, rows(activity));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String total(BalanceActivity activity) {
        return ((TextView) activity.findViewById(R.id.balance_top_amount_text)).getText().toString();
    }

    @Test
    public void balanceLogLoadsPageByPageToTheLastPage() {
        BalanceActivity activity = open();
        assertEquals("350", total(activity));
        assertEquals("运费收入 HY0907", row(activity, 0, R.id.status));
        assertEquals("+240", row(activity, 0, R.id.integral));
        assertEquals("-100", row(activity, 1, R.id.integral));

        AppTestSupport.pullUp((PullToRefreshListView) activity.findViewById(R.id.balance_list));
        // The count goes from 6 to 8, so the second page adds two entries, and index 6 is the last
        // of them.
        waitFor(() -> rows(activity).getCount() == 8);
        assertEquals("+120", row(activity, 6, R.id.integral));
        assertEquals("2026-01-15 17:45", row(activity, 6, R.id.date));

        // A third pull finds no more entries, so after 500 ms the count is still 8.
        AppTestSupport.pullUp((PullToRefreshListView) activity.findViewById(R.id.balance_list));
        AppTestSupport.advance(500);
        assertEquals(8, rows(activity).getCount());
    }

    @Test
    public void paymentPushReloadsTheLogFromTheFirstPage() {
        BalanceActivity activity = open();
        AppTestSupport.pullUp((PullToRefreshListView) activity.findViewById(R.id.balance_list));
        waitFor(() -> rows(activity).getCount() == 8);

        // The push goes out as a broadcast to the push library's receiver, the way a real push
        // arrives, with the logged-in mobile as its account.
        MiPushMessage push = new MiPushMessage();
        push.setUserAccount(AppTestSupport.MOBILE);
        push.setContent("{\"action\":\"payCargo\",\"shipperName\":\"李经理\",\"cargoAmount\":\"240\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.MESSAGE, push));
        // A count back at 6 means the list was replaced by page one, not added to.
        waitFor(() -> rows(activity).getCount() == 6);
        assertEquals("运费收入 HY0907", row(activity, 0, R.id.status));
    }

    @Test
    public void aNewDriversEmptyLogShowsTheFirstFreightPaid() throws Exception {
        // A fresh mobile, so the driver's log starts empty. It registers, logs in and becomes the
        // last account before the screen opens.
        String mobile = "13600009001";
        AppTestSupport.succeed(ApiRequests::requestRegCode, new JSONObject().put("mobile", mobile).put("smsType", "1"));
        AppTestSupport.succeed(ApiRequests::register, new JSONObject().put("mobile", mobile).put("pmobile", "")
                .put("password", NetworkTool.get32Md5ToLowerCase("123456")).put("smsCode", BackendStub.smsCode(mobile)));
        UserSession.getInstance().saveLogin((LoginInfoBean) AppTestSupport.succeed(ApiRequests::login, AppTestSupport.login().put("mobile", mobile)));
        UserSession.getInstance().setLastAccount(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("grossAmount", "0");
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
        // An empty log shows the empty view instead of the list.
        waitFor(() -> activity.findViewById(R.id.list_empty).isShown());

        // The profile is filled in, then cargo 1003 goes through hold, receive and arrive. The
        // backend's last push is delivered to this driver, after which the log holds one entry
        // (two rows with the header) and the empty view is hidden.
        AppTestSupport.succeed(ApiRequests::updateUserInfo, AppTestSupport.signed(new JSONObject().put("name", "李四")
                .put("idCardNo", "110101198001010022").put("truckNo", "京B54321").put("truckType", "2").put("brand", "").put("brandType", ""), "reUserInfo"));
        AppTestSupport.succeed(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1003"));
        AppTestSupport.succeed(ApiRequests::confirmReceive, OrderFlow.cargo("confirmReceive", "1003"));
        AppTestSupport.succeed(ApiRequests::confirmArrive, OrderFlow.cargo("confirmArrive", "1003").put("smsCode", ""));
        OrderFlow.push(mobile, BackendStub.lastPush().get("payload").getAsString());
        waitFor(() -> rows(activity).getCount() == 2);
        assertTrue(rows(activity).isShown());
        assertFalse(activity.findViewById(R.id.list_empty).isShown());
    }
}
