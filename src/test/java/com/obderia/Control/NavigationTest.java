/*
 * Runs the driver's navigation flow for cargo 1001 under Robolectric. setUp places the driver near
 * the stop, mounts external storage for the navigation SDK and confirms the hold through
 * ApiRequests, so the order screen offers navigation. navigate() walks from the trading floor
 * through the order screen into NavigationActivity and waits for its handler; menu() opens the nav
 * bar popup with its call and sign entries. Each test moves the reported position to a stop, waits
 * for canSign, then signs pickup through a spoken prompt or delivery through the receiver's code,
 * and follows SignSuccessActivity on to the next stop.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.model.bean.shipper.ShipperCargoContactListBean;
import com.iflytek.cloud.SpeechSynthesizer;
import com.obderia.AppTestSupport;
import com.obderia.Common.util.ApiRequests;
import com.obderia.R;
import com.obderia.Control.orderlist.OrderCenterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stub.backend.BackendStub;

/** Navigating to a stop, signing there on arrival, and the sign-success list driving on to the next stop. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * "latitude,longitude". The driver's starting point, 2.4 km from the pickup according to the
     * test below, which is too far to sign.
     */
    static final String NEAR_1001 = "39.9300,116.4733";
    /**
     * The delivery stop of cargo 1001; moving here lets the delivery be signed.
     */
    static final String AT_1001_DELIVERY = "39.9093,116.6571";

    @Before
    public void setUp() throws Exception {
        OrderFlow.driverAt(NEAR_1001);
        // The phone's storage: the hall inits the navigation SDK in it (NaviManager), which makes the guide.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The hold is confirmed before any screen opens, so navigate() finds the order in the
        // state where its action button leads to navigation.
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1001"));
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        OrderFlow.closeAll();
    }

    /** From the hall (whose location client reports the driver's position), the order screen's navigate button. */
    static NavigationActivity navigate() {
        TradingFloorTest.open("1001");
        WaitRecvOrDeliveryActivity order = WaitRecvOrDeliveryTest.open(2, "1001");
        order.actionButton.performClick();
        NavigationActivity navigation = OrderFlow.open(NavigationActivity.class);
        // Waiting for naviHandler keeps callers from driving the screen before its guide is set
        // up.
        waitFor(() -> navigation.naviHandler != null);
        return navigation;
    }

    /** The nav bar's menu drops down the call / sign popup. */
    static View menu(NavigationActivity navigation, int id) {
        navigation.findViewById(R.id.navbar_right_container).performClick();
        // Only the most recent popup is read, so each click needs its own menu() call, which taps
        // the nav bar again.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void signsPickupOnArrivalThenDrivesToTheNextStop() {
        NavigationActivity navigation = navigate();
        assertEquals("装货点-导航中", ((TextView) navigation.findViewById(R.id.title)).getText().toString());
        menu(navigation, R.id.sendMessage).performClick();
        // The sendMessage entry places a phone call: ACTION_CALL to the stop's contact number.
        Intent call = shadowOf(navigation).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getData().toString());

        // 2.4 km away: no sign yet
        OrderFlow.started(DefaultDialog.class);
        menu(navigation, R.id.sign).performClick();
        assertFalse(navigation.canSign);
        assertNull(OrderFlow.started(DefaultDialog.class));

        WaitRecvOrDeliveryTest.moveTo(TradingFloorTest.AT_1001);
        // canSign turns true only after a location fix at the stop; the prompt view then shows.
        OrderFlow.waitForFix(() -> navigation.canSign);
        assertEquals(View.VISIBLE, navigation.findViewById(R.id.promptView).getVisibility());
        OrderFlow.started(DefaultDialog.class);
        menu(navigation, R.id.sign).performClick();
        DefaultDialog prompt = OrderFlow.open(DefaultDialog.class);
        // The prompt names the pickup address.
        assertEquals("抵达北京市朝阳区建国路 93 号附近允许进行确认接货操作", prompt.speechText);
        // Waits until the speech synthesizer's last text equals the prompt, showing the prompt was
        // spoken.
        waitFor(() -> prompt.speechText.equals(SpeechSynthesizer.getLastText()));
        // negativeButton is the confirm action here.
        prompt.findViewById(R.id.negativeButton).performClick();

        SignSuccessActivity signed = OrderFlow.open(SignSuccessActivity.class);
        // Signing finishes the navigation screen and opens SignSuccessActivity with two stops. The
        // pickup row, already signed, hides its arrive button; the delivery row shows it.
        assertTrue(navigation.isFinishing());
        waitFor(() -> signed.dataList.size() == 2);
        View pickup = signed.cargoAdapter.getView(0, null, signed.cargoListView);
        View delivery = signed.cargoAdapter.getView(1, null, signed.cargoListView);
        assertEquals(View.GONE, pickup.findViewById(R.id.arrive).getVisibility());
        assertEquals(View.VISIBLE, delivery.findViewById(R.id.arrive).getVisibility());
        delivery.findViewById(R.id.arrive).performClick();
        // Arrive starts a new NavigationActivity that carries the delivery contact bean as "data"
        // and the cargo id.
        Intent next = OrderFlow.awaitStarted(NavigationActivity.class);
        assertEquals("北京市通州区新华大街 1 号", ((ShipperCargoContactListBean) next.getParcelableExtra("data")).address);
        assertEquals("1001", next.getStringExtra("cargoId"));

        // back ends the guide
        NavigationActivity guide = OrderFlow.start(NavigationActivity.class, next);
        waitFor(() -> guide.naviHandler != null);
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void signsDeliveryWithTheReceiversCode() throws Exception {
        // Confirming receipt as well makes navigation target the delivery stop, hence a different
        // title.
        AppTestSupport.call(ApiRequests::confirmReceive, OrderFlow.cargo("confirmReceive", "1001"));
        NavigationActivity navigation = navigate();
        assertEquals("卸货点-导航中", ((TextView) navigation.findViewById(R.id.title)).getText().toString());
        WaitRecvOrDeliveryTest.moveTo(AT_1001_DELIVERY);
        OrderFlow.waitForFix(() -> navigation.canSign);
        OrderFlow.started(DefaultDialog.class);
        menu(navigation, R.id.sign).performClick();
        // Delivery signing asks for the receiver's code; BackendStub supplies the right one for
        // 1001.
        OrderCenterTest.enterCode(BackendStub.arriveCode("1001"));
        SignSuccessActivity signed = OrderFlow.open(SignSuccessActivity.class);
        waitFor(() -> signed.dataList.size() == 2);
        // After delivery the order's status moves on, and the delivery row no longer offers
        // arrive.
        assertEquals("待评价", WaitRecvOrDeliveryTest.status("1001"));
        assertEquals(View.GONE, signed.cargoAdapter.getView(1, null, signed.cargoListView).findViewById(R.id.arrive).getVisibility());
    }
}
