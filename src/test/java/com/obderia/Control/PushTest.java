/*
 * Delivers push payloads to the running app as the push service would, then checks what each one
 * opens. The cases are a cargo offer that vibrates, is read aloud, counts down and can be grabbed;
 * a grab lost to another driver; a payment notice; and a payload for another mobile. setUp
 * positions the driver through OrderFlow and clears the static ObdeRiaApplication.pushedCargo,
 * which would otherwise carry one test's offer into the next. tearDown closes every screen
 * OrderFlow opened.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iflytek.cloud.SpeechSynthesizer;
import com.obderia.AppTestSupport;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.PrefsStore;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes as the push service delivers them: a new-cargo offer (spoken, counted down, grabbed), a payment, a push
 * for another account. (The cargo-status push reaching the home screen's badges: DriverHomeTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        OrderFlow.driverAt(TradingFloorTest.AT_1001);
        ObdeRiaApplication.pushedCargo = null;
    }

    @After
    public void tearDown() {
        OrderFlow.closeAll();
    }

    /** The hall open, and the offer of cargo 1002 the backend pushed on the driver's reports delivered to it. */
    static OrderdetailDialogActivity offer() {
        TradingFloorTest.open("");
        // Opening the hall makes the backend push cargo 1002, which is captured by
        // TradingFloorTest.pushed(). That same payload is then delivered to the logged-in mobile,
        // which opens the offer dialog.
        waitFor(() -> TradingFloorTest.pushed().contains("\"1002\""));
        OrderFlow.push(AppTestSupport.MOBILE, TradingFloorTest.pushed());
        return OrderFlow.open(OrderdetailDialogActivity.class);
    }

    @Test
    public void newCargoOfferIsSpokenCountedDownAndGrabbed() {
        OrderdetailDialogActivity offer = offer();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The offer starts a 15000 ms vibration, and grabbing must stop it, as checked below.
        assertEquals(15000, shadowOf(vibrator).getMilliseconds());
        // Speech is asynchronous, so this waits until the synthesizer's last text names the
        // destination district before comparing the whole sentence.
        waitFor(() -> SpeechSynthesizer.getLastText() != null && SpeechSynthesizer.getLastText().contains("顺义区"));
        assertEquals("有新订单从北京市海淀区中关村大街 27 号到北京市顺义区府前街 5 号全程预计58公里大约480元",
                SpeechSynthesizer.getLastText());
        TextView countdown = (TextView) offer.findViewById(R.id.grab_tv);
        // The label starts at 600 seconds and must contain 598 after 3000 ms of advanced clock,
        // which pins the countdown's tick timing.
        assertEquals("抢单\n600秒", countdown.getText().toString());
        AppTestSupport.advance(3000);
        assertTrue(countdown.getText().toString().contains("598"));

        offer.findViewById(R.id.grab_layout).performClick();
        assertTrue(offer.isFinishing());
        assertFalse(shadowOf(vibrator).isVibrating());
        // A won grab opens the waiting-order screen with type 2 and the cargo id, and records 1002
        // as the current cargo in the application's static field.
        Intent order = OrderFlow.awaitStarted(WaitRecvOrDeliveryActivity.class);
        assertEquals(2, order.getIntExtra("type", 0));
        assertEquals("1002", order.getStringExtra("cargoId"));
        assertEquals("1002", ObdeRiaApplication.currentCargoId);
    }

    @Test
    public void offerTakenMeanwhileSaysSo() throws Exception {
        OrderdetailDialogActivity offer = offer();
        // Another driver holds 1002 before the tap, so the grab fails. The message appears as a df
        // dialog in the hall, which AppManager reports as the current activity, and no order
        // screen starts.
        OrderFlow.otherDriverHolds("1002");
        offer.findViewById(R.id.grab_layout).performClick();
        TradingFloorActivity hall = (TradingFloorActivity) AppManager.getInstance().getCurrentActivity();
        waitFor(() -> hall.getSupportFragmentManager().findFragmentByTag("df") != null);
        assertTrue(OrderFlow.text(OrderFlow.dialog(hall, "df")).contains("订单已被其他司机抢走"));
        assertNull(OrderFlow.started(WaitRecvOrDeliveryActivity.class));
    }

    @Test
    public void paymentPushShowsShipperAndAmount() throws Exception {
        TradingFloorTest.open("");
        // Holding, receiving and arriving at cargo 1003 directly through ApiRequests makes the
        // backend push a payCargo payload, which is read from pushed() and forwarded to this
        // mobile.
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1003"));
        AppTestSupport.call(ApiRequests::confirmReceive, OrderFlow.cargo("confirmReceive", "1003"));
        AppTestSupport.call(ApiRequests::confirmArrive, OrderFlow.cargo("confirmArrive", "1003").put("smsCode", ""));
        JsonObject paid = JsonParser.parseString(TradingFloorTest.pushed()).getAsJsonObject();
        assertEquals("payCargo", paid.get("action").getAsString());
        OrderFlow.push(AppTestSupport.MOBILE, paid.toString());
        Intent dialog = OrderFlow.awaitStarted(DefaultDialog.class);
        // The title wraps the amount in a red font tag, so the dialog text is HTML.
        assertEquals("收到货主鑫达商贸 李经理的 <font  color=\"red\">" + paid.get("cargoAmount").getAsString() + "</font> 元",
                dialog.getStringExtra("title"));
    }

    @Test
    public void pushForAnotherAccountIsKeptNotShown() {
        TradingFloorTest.open("");
        String payload = "{\"action\":\"payCargo\",\"shipperName\":\"李经理\",\"cargoAmount\":\"100\"}";
        // A payload addressed to a different mobile shows nothing while this driver is logged in.
        OrderFlow.push("13800000009", payload);
        assertNull(OrderFlow.started(DefaultDialog.class));

        UserSession.getInstance().logout();
        // After logout the same push is still not shown, but it is kept in the default prefs under
        // that mobile as a key, unchanged.
        OrderFlow.push("13800000009", payload);
        assertNull(OrderFlow.started(DefaultDialog.class));
        assertEquals(payload, PrefsStore.getDefault().getString(RuntimeEnvironment.getApplication(), "13800000009"));
    }
}
