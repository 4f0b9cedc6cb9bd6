/*
 * Opens the fee detail screen for two orders and checks its fields. Each test waits until the
 * final total is filled, because the figures arrive asynchronously. Order 1001 is priced by
 * distance and shows every fee row. Order 1002 has a fixed price, so its start-fee and mileage
 * rows are hidden.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.WaitEvaluateTest.open;
import static com.obderia.Control.WaitEvaluateTest.text;
import static com.obderia.Control.orderlist.OrderCenterTest.orderAt;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obderia.AppTestSupport;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's fees (CheckdetailedActivity), by its price type. */
@RunWith(RobolectricTestRunner.class)
public class FeeDetailTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    @Test
    public void priceByDistanceShowsStartFeeMileageServicesAndTotals() throws Exception {
        orderAt("1001", 2);
        CheckdetailedActivity activity = open(CheckdetailedActivity.class, "1001");
        waitFor(() -> !text(activity, R.id.last_total_price).isEmpty());
        assertEquals("60元", text(activity, R.id.start_fee));
        assertEquals("里程(22公里)", text(activity, R.id.mileage));
        assertEquals("59.5元", text(activity, R.id.price_transfor));
        assertEquals("-10元", text(activity, R.id.service_fee));
        // The final total is this subtotal less the service fee: 139.5 − 10 gives 129.5.
        assertEquals("139.5", text(activity, R.id.teckfail_detaile_text_thirdtwo));
        assertEquals("129.5元", text(activity, R.id.last_total_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_fee_layout).getVisibility());
    }

    @Test
    public void aFixedPriceShowsOnlyServicesAndTotals() throws Exception {
        orderAt("1002", 2);
        CheckdetailedActivity activity = open(CheckdetailedActivity.class, "1002");
        waitFor(() -> !text(activity, R.id.last_total_price).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.start_fee_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mileage_fee_layout).getVisibility());
        assertEquals("-5元", text(activity, R.id.service_fee));
        // Here 480 − 5 gives 475.0. The final total keeps one decimal even when it is whole, while
        // the subtotal field shows 480 bare.
        assertEquals("480", text(activity, R.id.teckfail_detaile_text_thirdtwo));
        assertEquals("475.0元", text(activity, R.id.last_total_price));
    }
}
