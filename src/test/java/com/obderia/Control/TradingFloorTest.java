/*
 * Robolectric tests that drive TradingFloorActivity, the trading hall, against BackendStub: its
 * position reports, paging, reloads, grabbing and opening an order, and the double back press that
 * leaves the app. Each test starts with the driver placed at cargo 1001's loading point and ends
 * with OrderFlow closing what it opened. open starts the hall as login does, and settled holds the
 * test until both hall timers have ticked and the list has loaded. row and pushed let the tests
 * act on one cargo's row and read what the backend pushed. The asserted counts follow from the
 * stub's data: four open cargos, 1001 to 1004, and one fewer for each cargo another driver holds.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.business.model.bean.driver.TradingHallItemBean;
import com.obderia.AppTestSupport;
import com.obderia.Common.util.ApiRequests;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import stub.backend.BackendStub;

/** The trading hall: position reports, the hall list, grabbing and opening an order, leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class TradingFloorTest {
    /** The driver stands at cargo 1001's loading point. */
    static final String AT_1001 = "39.9087,116.4733";

    @Before
    public void setUp() throws Exception {
        // The position is set before any screen opens, so the hall's first report already comes
        // from AT_1001.
        OrderFlow.driverAt(AT_1001);
    }

    @After
    public void tearDown() {
        // Ends each test with nothing OrderFlow started still running into the next one.
        OrderFlow.closeAll();
    }

    /** The hall as login opens it, once its list has loaded. */
    static TradingFloorActivity open(String loginCargoId) {
        // loginCargoId names a cargo the driver already holds at login; with 1004 the first test
        // finds it as the app's current cargo.
        Intent intent = new Intent().putExtra("isUpdata", true).putExtra("loginCargoId", loginCargoId);
        return settled(OrderFlow.start(TradingFloorActivity.class, intent));
    }

    /**
     * Once the hall's timers have had their first tick (after 1 s) and its list has loaded. The position answer
     * clears isRequesting of a hall request still under way, so the answers get a moment more to land.
     */
    static TradingFloorActivity settled(TradingFloorActivity hall) {
        // All four parts must hold at once: both timers have run, the list has rows, and no hall
        // request is open.
        BooleanSupplier settled = () -> ticked(hall.positionTask) && ticked(hall.refreshTask)
                && hall.dataList.size() > 0 && !hall.isRequesting;
        // One pass is not enough: isRequesting can read false while a hall request is still under
        // way, so after the pause the condition is read again and the loop goes round while it
        // fails.
        do {
            waitFor(settled);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            // The condition is always true, so waitFor returns on its first check; it gives one
            // more pass after the pause before the condition is read again.
            waitFor(() -> true);
        } while (!settled.getAsBoolean());
        return hall;
    }

    /** A repeating task has run once: its last run is recent, not one period before its first. */
    static boolean ticked(TimerTask task) {
        // Before its first run, a repeating TimerTask reports a time one period before that run,
        // so the 20 s window separates "not yet run" from "run once". For example, scheduled at 0
        // s with a 1 s delay and a 60 s period, it reports -59 s until the run, which is older
        // than now - 20 s, and reports 1 s after it.
        return task.scheduledExecutionTime() > System.currentTimeMillis() - 20000;
    }

    /**
     * Searches the list for the cargo and builds a new row view for it through the hall's own
     * adapter; the tests then click buttons on that view. It fails the test when the cargo is not
     * listed.
     */
    static View row(TradingFloorActivity hall, String cargoId) {
        for (int i = 0; i < hall.dataList.size(); i++) {
            if (cargoId.equals(((TradingHallItemBean) hall.dataList.get(i)).cargoId)) {
                // The parent is the plain ListView inside the pull-to-refresh widget, with no view
                // to reuse.
                return hall.hallAdapter.getView(i, null, hall.listView.getRefreshableView());
            }
        }
        throw new AssertionError("no row " + cargoId);
    }

    /** The payload of the last push the backend sent. */
    static String pushed() {
        try {
            // Gives "" until the first push arrives, so a contains check keeps waiting instead of
            // failing on null.
            return BackendStub.lastPush() == null ? "" : BackendStub.lastPush().get("payload").getAsString();
        } catch (java.io.IOException e) {
            // An IOException from the stub fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void reportsPositionThenLoadsHallAndLoginCargo() throws Exception {
        // Holding 1004 first and logging in with it leaves three open cargos in the hall, while
        // 1004 becomes the current cargo.
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1004"));
        TradingFloorActivity hall = open("1004");
        // Latitude of AT_1001, so the first position report reached the app.
        assertEquals(39.9087, ObdeRiaApplication.getLocation().getLatitude(), 1e-9);
        assertEquals(3, hall.dataList.size());
        // The stats come from the stub: four cargos published today and one driver online.
        assertEquals("今日发布 4 条订单", ((TextView) hall.findViewById(R.id.today_publish_cargo_num)).getText().toString());
        assertEquals("在线司机 1 名", ((TextView) hall.findViewById(R.id.online_driver_num)).getText().toString());
        waitFor(() -> ObdeRiaApplication.currentCargo != null);
        assertEquals("1004", ObdeRiaApplication.currentCargo.cargoId);
        // each report offers the next open cargo near the driver: the first fix and the timer's first tick ...
        waitFor(() -> pushed().contains("1002"));
        // ... and a change of connectivity
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The connectivity broadcast triggers another report, and the push moves on to the next
        // cargo, 1003.
        waitFor(() -> pushed().contains("1003"));
    }

    @Test
    public void loadsMorePageByPageToTheLastAndAgainAfterAPullDown() {
        // With pageSize 3 and four open cargos, the first page holds 3 rows and the second holds
        // 1.
        Intent intent = new Intent().putExtra("isUpdata", true).putExtra("loginCargoId", "");
        ActivityController<TradingFloorActivity> controller = OrderFlow.build(TradingFloorActivity.class, intent);
        TradingFloorActivity hall = controller.get();
        // Set on the built activity before setup runs onCreate, so the very first load already
        // uses pages of 3.
        hall.pageSize = 3;
        settled(controller.setup().get());
        assertEquals(3, hall.dataList.size());
        // A pull-up fetches page two and adds the fourth row.
        AppTestSupport.pullUp(hall.listView);
        waitFor(() -> hall.dataList.size() == 4);
        AppTestSupport.advance(1000);
        // A second pull-up past the last page adds nothing, so the count stays 4.
        AppTestSupport.pullUp(hall.listView);
        AppTestSupport.advance(1000);
        assertEquals(4, hall.dataList.size());
        // A pull-down reloads from page one and drops back to 3 rows.
        AppTestSupport.pullDown(hall.listView);
        waitFor(() -> hall.dataList.size() == 3);
        AppTestSupport.advance(1000);
        // After the reload, paging works again and reaches 4.
        AppTestSupport.pullUp(hall.listView);
        waitFor(() -> hall.dataList.size() == 4);
        // Grabbing 1001 takes it out of the hall, so 4 becomes 3.
        row(hall, "1001").findViewById(R.id.receiptBtn).performClick();
        waitFor(() -> hall.dataList.size() == 3);
    }

    @Test
    public void pullDownAndNewCargoPushReloadTheHall() throws Exception {
        TradingFloorActivity hall = open("");
        assertEquals(4, hall.dataList.size());
        // 1003 is held after the hall loaded, so only the pull-down shows it gone: 4 becomes 3.
        OrderFlow.otherDriverHolds("1003");
        hall.listView.setRefreshing();
        waitFor(() -> hall.dataList.size() == 3);
        OrderFlow.otherDriverHolds("1004");
        // A pushCargo push reloads the hall, which by then also lacks 1004: 3 becomes 2.
        OrderFlow.push(AppTestSupport.MOBILE, "{\"action\":\"pushCargo\",\"cargoId\":\"1001\"}");
        waitFor(() -> hall.dataList.size() == 2);
        // a pull-down that finds the hall empty clears the list and shows the empty text
        OrderFlow.otherDriverHolds("1001");
        OrderFlow.otherDriverHolds("1002");
        hall.listView.setRefreshing();
        waitFor(() -> hall.dataList.isEmpty());
        // Child 2 of stateView is the empty-list text.
        assertEquals(View.VISIBLE, hall.stateView.getChildAt(2).getVisibility());
    }

    @Test
    public void grabsFromHallThenOpensWaitReceive() throws Exception {
        TradingFloorActivity hall = open("");
        // The grab opens ProgressDialogActivity with the result, and the hall drops the row.
        row(hall, "1001").findViewById(R.id.receiptBtn).performClick();
        ProgressDialogActivity progress = OrderFlow.open(ProgressDialogActivity.class);
        waitFor(() -> hall.dataList.size() == 3);
        assertEquals("恭喜您，抢单成功", progress.messageText.getText().toString());
        // Two seconds after the success message, the progress screen opens the pickup screen (type
        // 2) for 1001 and finishes.
        AppTestSupport.advance(2000);
        Intent next = OrderFlow.started(WaitRecvOrDeliveryActivity.class);
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("1001", next.getStringExtra("cargoId"));
        assertTrue(progress.isFinishing());
        // The grabbed cargo becomes the app's current cargo id.
        assertEquals("1001", ObdeRiaApplication.currentCargoId);
    }

    @Test
    public void grabbingTakenOrderSaysSo() throws Exception {
        TradingFloorActivity hall = open("");
        // The hall already shows 1001 when another driver holds it, so the row is still there to
        // tap.
        OrderFlow.otherDriverHolds("1001");
        row(hall, "1001").findViewById(R.id.receiptBtn).performClick();
        ProgressDialogActivity progress = OrderFlow.open(ProgressDialogActivity.class);
        waitFor(() -> progress.resultShown);
        assertEquals("很抱歉，被人抢走了", progress.messageText.getText().toString());
        // The failure shows in the progress dialog and as a snackbar on the hall.
        assertEquals("订单已被其他司机抢走", OrderFlow.snackbar(hall));
    }

    @Test
    public void opensOrderDetail() {
        TradingFloorActivity hall = open("");
        // showBtn opens the order screen in detail mode (type 1), with the detail title.
        row(hall, "1002").findViewById(R.id.showBtn).performClick();
        Intent next = OrderFlow.started(WaitRecvOrDeliveryActivity.class);
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("1002", next.getStringExtra("cargoId"));
        assertEquals("订单详情", next.getStringExtra("title"));
    }

    @Test
    public void doubleBackWithinTwoSecondsLeaves() {
        TradingFloorActivity hall = open("");
        // The first press only shows the toast asking for a second press.
        hall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A press 2.1 s later falls outside the two-second window, so it counts as a first press
        // again and the hall stays open.
        AppTestSupport.advance(2100);
        hall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> true);
        assertFalse(hall.isFinishing());
        AppTestSupport.advance(1000);
        // This press comes 1 s after the previous one, inside the window, so the hall finishes.
        hall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> true);
        assertTrue(hall.isFinishing());
    }
}
