/*
 * Drives the order center screen under Robolectric against BackendStub. The static helpers first
 * put cargos into a status through signed API calls (hold, sign the pickup stops, sign the
 * delivery stops, rate). Then open() starts OrderCenterActivity on a tab, and showTab waits for
 * that tab's OrderListFragment to load. row and status read list rows by building them from the
 * adapter. confirm feeds a position until a row's action button turns on and clicks it, and
 * enterCode answers the DefaultDialog that the click starts. Every test begins from the logged-in
 * state that setUp creates.
 */
package com.obderia.Control.orderlist;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.business.model.OnAsyncHttpResponse;
import com.obderia.AppTestSupport;
import com.obderia.Bean.IntentBean;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Control.DefaultDialog;
import com.obderia.Control.EvaluatedActivity;
import com.obderia.Control.OrderCenterActivity;
import com.obderia.Control.WaitEvaluateActivity;
import com.obderia.Control.WaitRecvOrDeliveryActivity;
import com.obderia.Control.location.LocationListener;

import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendStub;

/** The order center: its five tabs, confirming pickup and delivery from the list, opening an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterTest {
    /**
     * The "lat,lng" that confirm reports as cargo 1002's pickup stop, shared by the pickup tests.
     */
    static final String PICKUP_1002 = "39.9837,116.3162";

    @Before
    public void setUp() throws Exception {
        // Both the signed calls and the tab loads need a valid session: aFailedLoadOffersRetry
        // shows that uid "0" makes the load fail.
        AppTestSupport.loggedIn();
    }

    /** Sends one signed request for this cargo and waits for its answer: null on success, else "code msg". */
    public static String call(String action, String cargoId, String smsCode, BiConsumer<JSONObject, OnAsyncHttpResponse> request)
            throws Exception {
        // The body carries cargoId and smsCode, and AppTestSupport.signed adds the signature for
        // the action name. A String answer is a refusal; any other answer is success and maps to
        // null.
        Object answer = AppTestSupport.call(request, AppTestSupport.signed(new JSONObject().put("cargoId", cargoId).put("smsCode", smsCode), action));
        return answer instanceof String ? (String) answer : null;
    }

    /** Takes the cargo (status 2). */
    public static void hold(String cargoId) throws Exception {
        // Comparing with null makes a refusal fail the test with the backend's "code msg" as the
        // actual value.
        assertEquals(null, call("confirmHold", cargoId, "", ApiRequests::confirmHold));
    }

    /** Signs every stop of the order's phase (with the code the backend sent where a stop wants one). */
    static void signAll(String cargoId, boolean pickup) throws Exception {
        // Each successful call signs one stop, so the loop runs while calls succeed and ends at
        // the first refusal, once no stop is left in the phase. The backend's code is sent on
        // every call, even to stops that need none.
        String answer;
        do {
            answer = call(pickup ? "confirmReceive" : "confirmArrive", cargoId, BackendStub.arriveCode(cargoId),
                    pickup ? ApiRequests::confirmReceive : ApiRequests::confirmArrive);
        } while (answer == null);
    }

    /** Brings the cargo to this status: 2 taken, 3 picked up, 8 delivered, 9 rated. */
    public static void orderAt(String cargoId, int status) throws Exception {
        // The steps add up: status 8 holds, signs all pickup stops, then signs all delivery stops.
        // A value between thresholds stops at the last one passed, so orderAt(x, 5) leaves the
        // cargo at 3.
        hold(cargoId);
        if (status >= 3) signAll(cargoId, true);
        if (status >= 8) signAll(cargoId, false);
        // postAppraise throws a checked exception, which a BiConsumer cannot declare, so the
        // lambda rethrows it as an AssertionError that fails the test.
        if (status >= 9) assertEquals(null, call("postAppraise", cargoId, "", (json, r) -> {
            try {
                ApiRequests.postAppraise(json.put("score", 4), r);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /**
     * pos picks the tab the activity shows first, and the bean travels under the app's intentKey
     * string. Robolectric's setup() runs create, start and resume before returning.
     */
    public static OrderCenterActivity open(int pos) {
        IntentBean bean = new IntentBean();
        bean.pos = pos;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.intentKey), bean);
        return Robolectric.buildActivity(OrderCenterActivity.class, intent).setup().get();
    }

    /**
     * This needs the tab fragment's view to exist, so it works only for pages the pager has
     * already created.
     */
    static ListView list(OrderCenterActivity activity, int tab) {
        return ((PullToRefreshListView) activity.tabPages.get(tab).getView().findViewById(R.id.order_center_list))
                .getRefreshableView();
    }

    public static View row(OrderCenterActivity activity, int tab, int index) {
        // Adapter positions count the list's header views first, so with one header, index 0 asks
        // for position 1. A null convertView asks the adapter for a fresh row, bound to the
        // current items each call.
        return list(activity, tab).getAdapter().getView(index + list(activity, tab).getHeaderViewsCount(), null, list(activity, tab));
    }

    static String status(OrderCenterActivity activity, int tab, int index) {
        return ((TextView) row(activity, tab, index).findViewById(R.id.cargoStatus)).getText().toString();
    }

    /** Shows this tab and waits until it has loaded this many orders. */
    public static void showTab(OrderCenterActivity activity, int tab, int count) {
        ((ViewPager) activity.findViewById(R.id.align_top_viewpager)).setCurrentItem(tab);
        // The count must match exactly, so a tab that loads more orders than expected also keeps
        // waitFor polling.
        waitFor(() -> activity.tabPages.get(tab).loaded && activity.tabPages.get(tab).items.size() == count);
    }

    static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call consumes one started activity
        // and gives null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types the code into the dialog the list opened and confirms it. */
    public static void enterCode(String code) {
        Intent next = nextStarted();
        // Fails at once if the click opened some other screen instead of the code dialog.
        assertEquals(DefaultDialog.class.getName(), next.getComponent().getClassName());
        DefaultDialog dialog = Robolectric.buildActivity(DefaultDialog.class, next).setup().get();
        EditText input = dialog.findViewById(R.id.inputEditText);
        // A hidden input would mean the dialog was not opened in its code-entry form.
        assertTrue(input.isShown());
        input.setText(code);
        // In this dialog the negative button is the one that sends the typed code.
        dialog.findViewById(R.id.negativeButton).performClick();
    }

    /**
     * The row's order is the driver's current one (as the hall makes the login's order); he drives to the stop at
     * this "lat,lng", the location stand-in reports it to the app's LocationListener; then the row's confirm button.
     */
    public static void confirm(OrderCenterActivity activity, int tab, int index, String stop) {
        // The current cargo is set before any position is reported, so the listener sees the row's
        // order as the driver's.
        ObdeRiaApplication.setCargoId(activity.tabPages.get(tab).items.get(index).cargoId);
        // The LocationClient used here reports the "lat,lng" held in this property. It is cleared
        // below so later clients do not report it.
        System.setProperty(LocationClient.PROPERTY, stop);
        LocationClient gps = new LocationClient(activity);
        gps.registerLocationListener(new LocationListener());
        LocationClientOption option = new LocationClientOption();
        // A one-second scan span matches the one-second advance per poll below, so every poll lets
        // a report through.
        option.setScanSpan(1000);
        gps.setLocOption(option);
        gps.start();
        // The row is rebuilt from the adapter on each poll, so the enabled state reflects the
        // latest data after each advance.
        waitFor(() -> {
            AppTestSupport.advance(1000);
            return row(activity, tab, index).findViewById(R.id.btnAction).isEnabled();
        });
        // Reports stop before the click, so no further position arrives while the confirm runs.
        gps.stop();
        System.clearProperty(LocationClient.PROPERTY);
        row(activity, tab, index).findViewById(R.id.btnAction).performClick();
    }

    public static String snackbar(OrderCenterActivity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // Returns "" when no snackbar has appeared, so the equals checks inside waitFor keep
        // polling instead of throwing.
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void eachTabListsItsOrders() throws Exception {
        // One cargo per status (2, 3, 8, 9). Tab 0 lists them rated first and taken last, which
        // the asserts below and anOrderOpensTheScreenOfItsStatus rely on.
        orderAt("1001", 2);
        orderAt("1003", 3);
        orderAt("1004", 8);
        orderAt("1002", 9);
        OrderCenterActivity activity = open(0);
        showTab(activity, 0, 4);
        assertEquals("已评价", status(activity, 0, 0));
        assertEquals("待接货", status(activity, 0, 3));
        // Rebinding row 0's view (the rated order) to position 3 (the taken order) checks that a
        // reused view gets its action button shown again.
        View reused = list(activity, 0).getAdapter().getView(3 + list(activity, 0).getHeaderViewsCount(), row(activity, 0, 0), list(activity, 0));
        assertEquals(View.VISIBLE, reused.findViewById(R.id.btnAction).getVisibility());
        // Index tab-1 gives each status tab's single order: tab 1 holds taken 1001, tab 2 holds
        // picked-up 1003, and so on.
        String[] statuses = {"待接货", "待送达", "待评价", "已评价"};
        String[] cargos = {"1001", "1003", "1004", "1002"};
        for (int tab = 1; tab <= 4; tab++) {
            showTab(activity, tab, 1);
            assertEquals(statuses[tab - 1], status(activity, tab, 0));
            assertEquals(cargos[tab - 1], activity.tabPages.get(tab).items.get(0).cargoId);
        }
    }

    @Test
    public void pullDownReloadsAndPullUpLoadsTheNextPageUpToTheLast() throws Exception {
        orderAt("1001", 2);
        orderAt("1002", 2);
        orderAt("1003", 2);
        OrderCenterActivity activity = open(1);
        OrderListFragment tab = activity.tabPages.get(1);
        showTab(activity, 1, 3);
        orderAt("1004", 2);
        // The page size changes only after the first load, so only the refresh and the pulls below
        // use 3. The four orders then split into pages of 3 and 1.
        tab.pageSize = 3; // four orders make two pages
        tab.pullListView.setRefreshing();
        // The pull-down reloads only the first page, which starts with the order taken after the
        // first load.
        waitFor(() -> tab.items.size() == 3 && "1004".equals(tab.items.get(0).cargoId));
        AppTestSupport.advance(300);
        AppTestSupport.pullUp(tab.pullListView);
        waitFor(() -> tab.items.size() == 4);
        AppTestSupport.advance(300);
        // This pull-up comes after the last page, so the count must stay at 4.
        AppTestSupport.pullUp(tab.pullListView);
        AppTestSupport.advance(300);
        assertEquals(4, tab.items.size());
    }

    @Test
    public void aTabWithoutOrdersSaysSo() {
        // No cargo is taken in this test, so the evaluate tab loads empty.
        OrderCenterActivity activity = open(3);
        waitFor(() -> activity.tabPages.get(3).loaded);
        assertEquals(View.VISIBLE, activity.tabPages.get(3).getView().findViewById(R.id.noDataTv).getVisibility());
        assertEquals(View.GONE, activity.tabPages.get(3).pullListView.getVisibility());
    }

    @Test
    public void aFailedLoadOffersRetry() throws Exception {
        orderAt("1001", 2);
        String uid = UserSession.getInstance().getUid();
        // With uid "0" the backend rejects the load with the login-expired message, and the tab
        // falls back to its no-data view.
        UserSession.getInstance().setUid("0");
        OrderCenterActivity activity = open(1);
        waitFor(() -> snackbar(activity).equals("登录已失效，请重新登录"));
        assertEquals(View.VISIBLE, activity.tabPages.get(1).getView().findViewById(R.id.noDataTv).getVisibility());
        // The uid has to come back before the snackbar's retry is clicked, or the reload would be
        // refused again.
        UserSession.getInstance().setUid(uid);
        activity.getWindow().getDecorView().findViewById(R.id.snackbar_action).performClick();
        waitFor(() -> activity.tabPages.get(1).items.size() == 1);
        assertEquals(View.VISIBLE, activity.tabPages.get(1).pullListView.getVisibility());
    }

    @Test
    public void pickupWithTheShippersCodeMovesTheOrderToTheDeliverTab() throws Exception {
        orderAt("1002", 2);
        OrderCenterActivity activity = open(1);
        showTab(activity, 1, 1);
        // The button stays disabled until a position has been reported at the stop.
        assertFalse(row(activity, 1, 0).findViewById(R.id.btnAction).isEnabled());
        confirm(activity, 1, 0, PICKUP_1002);
        enterCode(BackendStub.arriveCode("1002"));
        // Leaving tab 1 shows the pickup was accepted; the same order then appears in tab 2 as
        // 待送达.
        waitFor(() -> activity.tabPages.get(1).items.isEmpty());
        assertEquals("待送达", status(activity, 2, 0));
        assertEquals("确认接货成功", snackbar(activity));
    }

    @Test
    public void deliveryAsksTheCodeOnlyAtTheStopThatNeedsItThenMovesTheOrderToEvaluate() throws Exception {
        // Status 3 leaves only the delivery stops to sign.
        orderAt("1002", 3);
        OrderCenterActivity activity = open(2);
        showTab(activity, 2, 1);
        confirm(activity, 2, 0, "40.0775,116.3173"); // the stop on the way needs no code
        waitFor(() -> snackbar(activity).equals("确认送达成功"));
        // The final stop is the one that asks for the code, so the dialog opens only here.
        confirm(activity, 2, 0, "40.1300,116.6546");
        enterCode(BackendStub.arriveCode("1002"));
        waitFor(() -> activity.tabPages.get(2).items.isEmpty());
        assertEquals("待评价", activity.tabPages.get(3).items.get(0).status);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheOrderStays() throws Exception {
        orderAt("1002", 2);
        OrderCenterActivity activity = open(1);
        showTab(activity, 1, 1);
        confirm(activity, 1, 0, PICKUP_1002);
        // Picks a code that surely differs from the real one: "111111" if the real one is
        // "000000", otherwise "000000".
        enterCode("000000".equals(BackendStub.arriveCode("1002")) ? "111111" : "000000");
        waitFor(() -> snackbar(activity).equals("验证码错误"));
        assertEquals(1, activity.tabPages.get(1).items.size());
    }

    @Test
    public void anOrderOpensTheScreenOfItsStatus() throws Exception {
        orderAt("1001", 2);
        orderAt("1003", 3);
        orderAt("1004", 8);
        orderAt("1002", 9);
        OrderCenterActivity activity = open(0);
        showTab(activity, 0, 4);
        // Drains whatever was started during setup, so each nextStarted below sees only the click
        // that preceded it.
        while (nextStarted() != null) {
        }
        // Tab 0 order is rated, delivered, picked up, taken. Picked-up and taken orders open the
        // same screen, told apart by the type extra checked below (3 and 2).
        String[] screens = {EvaluatedActivity.class.getName(), WaitEvaluateActivity.class.getName(),
                WaitRecvOrDeliveryActivity.class.getName(), WaitRecvOrDeliveryActivity.class.getName()};
        for (int i = 0; i < 4; i++) {
            row(activity, 0, i).findViewById(R.id.contaienrCargoList).performClick();
            Intent intent = nextStarted();
            assertEquals(screens[i], intent.getComponent().getClassName());
            assertEquals(activity.tabPages.get(0).items.get(i).cargoId, intent.getStringExtra("cargoId"));
        }
        row(activity, 0, 2).findViewById(R.id.contaienrCargoList).performClick();
        assertEquals(3, nextStarted().getIntExtra("type", 0));
        row(activity, 0, 3).findViewById(R.id.contaienrCargoList).performClick();
        Intent order = nextStarted();
        assertEquals(2, order.getIntExtra("type", 0));
        // the order screen loads in its own view: no loading overlay stays over it
        ActivityController<WaitRecvOrDeliveryActivity> screen = Robolectric.buildActivity(WaitRecvOrDeliveryActivity.class, order).setup();
        waitFor(() -> !screen.get().isRequesting);
        assertEquals(null, nextStarted());
        // The controller takes the screen through its teardown before the list is used again.
        screen.pause().stop().destroy();
        // A delivered order's action button leads to the same evaluate screen as tapping the row.
        row(activity, 0, 1).findViewById(R.id.btnAction).performClick();
        assertEquals(WaitEvaluateActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
