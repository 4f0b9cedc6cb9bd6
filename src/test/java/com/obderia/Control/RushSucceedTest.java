/*
 * Covers what follows a grab offer in the hall. grabPopup fetches cargo 1003 through the API,
 * converts it with RushDataMapper and shows it as the hall's add dialog. Confirming opens the
 * rush-succeeded screen, from which the shipper is called and the order tracked. Confirming
 * receipt on the tracking screen then finishes both screens and advances the order. A second test
 * runs the popup under a German default locale to check its distance label.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Common.session.RushDataMapper;
import com.obderia.Common.util.ApiRequests;
import com.obderia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The grab confirm dialog (RushConfirmDialog), the rush-succeeded screen and order tracking. */
@RunWith(RobolectricTestRunner.class)
public class RushSucceedTest {

    @Before
    public void setUp() throws Exception {
        OrderFlow.driverAt(TradingFloorTest.AT_1001);
    }

    @After
    public void tearDown() {
        OrderFlow.closeAll();
    }

    /** The hall's grab popup for order 1003, as a pushed offer opens it. */
    static DialogFragment grabPopup() throws Exception {
        TradingFloorActivity hall = TradingFloorTest.open("");
        Object cargo = AppTestSupport.call(ApiRequests::getCargoView, OrderFlow.cargo("getCargoView", "1003"));
        hall.showRushData(RushDataMapper.getInstance().convertToRushData(cargo), 1);
        waitFor(() -> true);
        // The popup is expected as a DialogFragment under the tag add, where showRushData places
        // it.
        return (DialogFragment) hall.getSupportFragmentManager().findFragmentByTag("add");
    }

    @Test
    public void confirmGrabThenCallShipperTrackAndConfirmReceive() throws Exception {
        DialogFragment confirm = grabPopup();
        TextView confirmText = (TextView) confirm.getDialog().findViewById(R.id.pop_rush_yes_text);
        AppTestSupport.advance(2000);
        // After 2000 ms of advanced clock, the confirm label must contain 29.
        assertTrue(confirmText.getText().toString().contains("29"));
        confirm.getDialog().findViewById(R.id.pop_rush_yes).performClick();

        RushSucceedActivity succeeded = OrderFlow.open(RushSucceedActivity.class);
        // The confirmed grab moves order 1003 to the waiting-for-pickup status.
        assertEquals("待接货", WaitRecvOrDeliveryTest.status("1003"));
        assertEquals("鑫达商贸 李经理", ((TextView) succeeded.findViewById(R.id.shipper_name_txt)).getText().toString());
        succeeded.findViewById(R.id.shipper_call_btn).performClick();
        // Calling the shipper goes through a df confirm dialog, and its call button starts
        // ACTION_CALL with the shipper's number as a tel URI.
        OrderFlow.tap(OrderFlow.dialog(succeeded, "df"), "呼叫");
        Intent call = shadowOf(succeeded).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getData().toString());

        succeeded.findViewById(R.id.order_tracking_btn).performClick();
        OrderTrackActivity track = OrderFlow.open(OrderTrackActivity.class);
        assertEquals("1003", track.orderId);
        AppTestSupport.advance(1000);
        // The route arrives asynchronously, so the footer button is pressed only once routeLine is
        // set.
        waitFor(() -> track.routeLine != null);
        track.findViewById(R.id.footer_action_button).performClick();
        // Confirming receipt finishes the succeeded screen first and the tracking screen a second
        // later, and the order moves on to awaiting delivery.
        waitFor(() -> succeeded.isFinishing());
        AppTestSupport.advance(1000);
        assertTrue(track.isFinishing());
        assertEquals("待送达", WaitRecvOrDeliveryTest.status("1003"));
    }

    @Test
    public void grabPopupShowsDistanceWhereTheLocaleWritesDecimalCommas() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is swapped for one that writes decimal commas and restored in
        // finally, so a failure does not leave later tests under German formatting.
        Locale.setDefault(Locale.GERMANY);
        try {
            DialogFragment confirm = grabPopup();
            TextView distance = (TextView) confirm.getDialog().findViewById(R.id.btn_confirm_order_text);
            // The distance must use a comma and two decimals, showing that the label is formatted
            // with the default locale.
            assertTrue(distance.getText().toString(), distance.getText().toString().matches("距您\\d+,\\d\\d公里"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
