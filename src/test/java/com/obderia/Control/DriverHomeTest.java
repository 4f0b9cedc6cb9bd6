/*
 * Opens the driver's home screen against the backend and checks its profile, counts and badges,
 * the screens and dialogs it starts, and how pushes and orders moved on other screens reach it.
 * Setup logs in and clears the application's static cargo state. OrderFlow.start launches screens
 * and tearDown closes them all. open passes isUpdata and waits until the name is filled in, which
 * marks the home data as loaded. Pushes come through the push library's broadcast, and nextStarted
 * reads started screens off the application's queue.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.orderlist.OrderCenterTest.orderAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.business.model.bean.shipper.ShipperCargoContactListBean;
import com.google.gson.JsonObject;
import com.obderia.AppTestSupport;
import com.obderia.Bean.IntentBean;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.DaoHelper;
import com.obderia.Control.orderlist.OrderCenterTest;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Model.Dao.OilCardCacheStatusEntity;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStub;

/** The driver's home (IndexActivity), and how the trading hall reaches it. */
@RunWith(RobolectricTestRunner.class)
public class DriverHomeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        // The current cargo, the pushed offer and the cached card orders are static on the
        // application, so they are reset here to keep one test's state out of the next.
        ObdeRiaApplication.setCurrentCargo(null);
        ObdeRiaApplication.pushedCargo = null;
        ObdeRiaApplication.cachedCardOrders.clear();
    }

    @After
    public void tearDown() {
        // Closes every screen OrderFlow.start opened during the test.
        OrderFlow.closeAll();
    }

    static IndexActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("isUpdata", true);
        IndexActivity activity = OrderFlow.start(IndexActivity.class, intent);
        // The name is filled in only once the profile answer arrives, so an empty name means the
        // screen has not loaded.
        waitFor(() -> !text(activity, R.id.id_home_name).isEmpty());
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The badge's count, or "" while it is hidden. */
    static String badge(View badge) {
        // A hidden badge reads as empty, so any badge state can be compared as a string. The view
        // must be a TextView for the cast.
        return badge.getVisibility() == View.VISIBLE ? ((TextView) badge).getText().toString() : "";
    }

    static void deliverPush(String payload) {
        MiPushMessage push = new MiPushMessage();
        push.setUserAccount(AppTestSupport.MOBILE);
        push.setContent(payload);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.MESSAGE, push));
    }

    static Intent nextStarted() {
        // Each call removes the intent it returns, so the next call gives the next screen started
        // anywhere in the app, or null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tradingHallMenuOpensThePersonCenterAndTheRightButtonTheDriversHome() {
        TradingFloorActivity hall = OrderFlow.start(TradingFloorActivity.class, new Intent());
        hall.findViewById(R.id.navbar_left_container).performClick();
        assertEquals(PersonCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        hall.findViewById(R.id.navbar_right_container).performClick();
        assertEquals(IndexActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeShowsTheDriverTodaysOrdersAndBadges() throws Exception {
        // Orders placed at codes 2 and 3 beforehand give one badge each on the receive and deliver
        // tiles, and the evaluate badge stays hidden.
        orderAt("1001", 2);
        orderAt("1003", 3);
        IndexActivity activity = open();
        assertEquals("张建国", text(activity, R.id.id_home_name));
        assertEquals("京A12345", text(activity, R.id.id_home_truck_no));
        assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.id_rating_star)).getRating(), 0.01);
        assertEquals("2", text(activity, R.id.id_cargo_count_text));
        assertEquals("￥350", text(activity, R.id.id_balance_text));
        assertEquals("上线", text(activity, R.id.id_home_status_btn));
        assertEquals("1", badge(activity.receiveBadge));
        assertEquals("1", badge(activity.deliverBadge));
        assertEquals("", badge(activity.appraiseBadge));
    }

    @Test
    public void statusButtonTakesTheDriverOnlineAndOffline() {
        IndexActivity activity = open();
        activity.findViewById(R.id.id_home_status_btn).performClick();
        waitFor(() -> text(activity, R.id.id_home_status_btn).equals("下线"));
        activity.findViewById(R.id.id_home_status_btn).performClick();
        waitFor(() -> text(activity, R.id.id_home_status_btn).equals("上线"));
    }

    @Test
    public void positionIsReportedOnTheTimer() throws Exception {
        // Beside the pickup of the open cargo 1001: the backend offers it on the driver's next report.
        System.setProperty("stub.location", "39.9087,116.4733");
        open();
        waitFor(() -> {
            try {
                JsonObject push = BackendStub.lastPush();
                // push stays null until the backend has sent one. lastPush declares a checked
                // exception, so the poll wraps it in an AssertionError.
                return push != null && push.get("payload").getAsString().contains("pushCargo");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void tilesOpenTheOrderCenterOnThePickupDeliverAndEvaluateTabs() {
        IndexActivity activity = open();
        String key = activity.getString(R.string.intentKey);
        int[] tiles = {R.id.id_home_receive_layout, R.id.id_home_deliver_layout, R.id.id_home_appraise_layout};
        // Tile order matches the tab positions 1, 2 and 3 carried by the IntentBean under the
        // intentKey string.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(OrderCenterActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, ((IntentBean) intent.getParcelableExtra(key)).pos);
        }
    }

    @Test
    public void aPushKeptForThisAccountIsReplayedOnOpen() {
        // A push is stored in prefs under the account's mobile. Opening the home replays it as a
        // dialog and clears the stored value.
        PrefsStore.getDefault().saveString(RuntimeEnvironment.getApplication(), AppTestSupport.MOBILE,
                "{\"action\":\"payCargo\",\"shipperName\":\"李经理\",\"cargoAmount\":\"100\"}");
        open();
        Intent dialog = nextStarted();
        assertEquals(DefaultDialog.class.getName(), dialog.getComponent().getClassName());
        assertTrue(dialog.getStringExtra("title").startsWith("收到货主李经理"));
        assertEquals("", PrefsStore.getDefault().getString(RuntimeEnvironment.getApplication(), AppTestSupport.MOBILE));
    }

    @Test
    public void offlineOilCardCacheIsLoadedForTheDriver() {
        // The cache table is emptied first, so the one entry inserted for the current uid is all
        // the home can load into cachedCardOrders.
        DaoHelper.getSession(RuntimeEnvironment.getApplication()).getEntityDao().deleteAll();
        DaoHelper.getSession(RuntimeEnvironment.getApplication()).getEntityDao().insert(new OilCardCacheStatusEntity(
                null, "{}", "0", UserSession.getInstance().getUid(), "9001", "1"));
        open();
        assertEquals(1, ObdeRiaApplication.cachedCardOrders.size());
        assertEquals("9001", ObdeRiaApplication.cachedCardOrders.get(0).getOrderId());
    }

    @Test
    public void statusPushesKeepTheBadgesInStep() throws Exception {
        IndexActivity activity = open();
        assertEquals("", badge(activity.receiveBadge));
        // Moving order 1001 makes the backend send a status push, and delivering its payload must
        // raise the receive badge from hidden to 1.
        orderAt("1001", 2);
        deliverPush(BackendStub.lastPush().get("payload").getAsString());
        waitFor(() -> badge(activity.receiveBadge).equals("1"));
    }

    @Test
    public void avatarNavigatesToTheNextStopOfTheCurrentOrder() throws Exception {
        IndexActivity activity = open();
        // Drains the intents left by opening the home, so the avatar check starts from an empty
        // queue. With no current order, the avatar tap starts nothing.
        while (nextStarted() != null) {
        }
        activity.findViewById(R.id.id_home_avatar).performClick();
        assertNull(nextStarted());

        // Once 1001 is the current cargo and its orderInfo has loaded, the avatar opens navigation
        // with that cargo id and the contact address in the data extra.
        orderAt("1001", 2);
        ObdeRiaApplication.setCargoId("1001");
        waitFor(() -> ObdeRiaApplication.getInstance().orderInfo != null);
        activity.findViewById(R.id.id_home_avatar).performClick();
        Intent intent = nextStarted();
        assertEquals(NavigationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("cargoId"));
        assertEquals("北京市朝阳区建国路 93 号", ((ShipperCargoContactListBean) intent.getParcelableExtra("data")).address);
    }

    @Test
    public void ordersTakenAndMovedOnOtherScreensUpdateTheBadges() throws Exception {
        IndexActivity home = open();
        // The offer push is delivered first, so pushedCargo is set before the grab message is
        // sent.
        deliverPush("{\"action\":\"pushCargo\",\"cargoId\":\"1001\"}");
        waitFor(() -> ObdeRiaApplication.pushedCargo != null);
        Message grab = Message.obtain(); // the offer's grab button
        grab.what = 2;
        grab.obj = "1001";
        ObdeRiaApplication.mainHandler.sendMessage(grab);
        waitFor(() -> badge(home.receiveBadge).equals("1"));

        // The order is then confirmed on the order center's first tab, which moves its badge from
        // receive to deliver. It is confirmed again on the second tab with the backend's arrive
        // code, which moves the badge to evaluate.
        OrderCenterActivity center = OrderCenterTest.open(1);
        OrderCenterTest.showTab(center, 1, 1);
        OrderCenterTest.confirm(center, 1, 0, TradingFloorTest.AT_1001);
        waitFor(() -> badge(home.deliverBadge).equals("1"));
        assertEquals("", badge(home.receiveBadge));

        OrderCenterTest.showTab(center, 2, 1);
        OrderCenterTest.confirm(center, 2, 0, NavigationTest.AT_1001_DELIVERY);
        OrderCenterTest.enterCode(BackendStub.arriveCode("1001"));
        waitFor(() -> badge(home.appraiseBadge).equals("1"));
        assertEquals("", badge(home.deliverBadge));

        // Submitting a five-star evaluation hides the evaluate badge as well, leaving no badge
        // shown.
        WaitEvaluateActivity evaluate = WaitEvaluateTest.open(WaitEvaluateActivity.class, "1001");
        waitFor(() -> evaluate.appraiseBean != null);
        ((RatingBar) evaluate.findViewById(R.id.star_bar)).setRating(5);
        evaluate.findViewById(R.id.submit_button).performClick();
        waitFor(() -> badge(home.appraiseBadge).isEmpty());
    }

    @Test
    public void aPaymentPushReloadsTheHome() throws Exception {
        IndexActivity home = open();
        // Income starts at zero. Putting 1001 at code 8 makes the backend push a payment, and
        // delivering it raises income to 129.5 and the balance from 350 to 479.5.
        assertEquals("￥0", text(home, R.id.id_income_text));
        orderAt("1001", 8);
        deliverPush(BackendStub.lastPush().get("payload").getAsString());
        waitFor(() -> text(home, R.id.id_income_text).equals("￥129.5"));
        assertEquals("￥479.5", text(home, R.id.id_balance_text));
    }
}
