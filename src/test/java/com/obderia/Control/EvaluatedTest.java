/*
 * Drives the evaluated-order screen for order 1002 and checks what it shows and what it starts.
 * Each test opens the screen through openLoaded, which blocks until both ratings have arrived. row
 * then renders a list row straight from the adapter so that its children can be read by position.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.WaitEvaluateTest.callShipper;
import static com.obderia.Control.WaitEvaluateTest.nextStarted;
import static com.obderia.Control.WaitEvaluateTest.open;
import static com.obderia.Control.WaitEvaluateTest.shownCargo;
import static com.obderia.Control.orderlist.OrderCenterTest.orderAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An evaluated order: both ratings (EvaluatedActivity). */
@RunWith(RobolectricTestRunner.class)
public class EvaluatedTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        // Runs before every test, so each test opens the same order under a fresh logged-in
        // session.
        orderAt("1002", 9);
    }

    static EvaluatedActivity openLoaded() {
        EvaluatedActivity activity = open(EvaluatedActivity.class, "1002");
        // The ratings load asynchronously, so reading rows before items holds two would see an
        // empty or half-filled list.
        waitFor(() -> activity.items.size() == 2);
        return activity;
    }

    static View row(EvaluatedActivity activity, int index) {
        ListView list = activity.findViewById(R.id.listView);
        // Passing null as the recycled view makes the adapter inflate a new row on every call, so
        // rows never share views.
        return list.getAdapter().getView(index, null, list);
    }

    @Test
    public void showsBothRatingsWithTheirDates() {
        EvaluatedActivity activity = openLoaded();
        assertEquals("宏远建材 王女士", ((TextView) activity.findViewById(R.id.shipper_name)).getText().toString());
        String[] labels = {"司机评价", "货主评价"};
        float[] stars = {4, 3};
        for (int i = 0; i < 2; i++) {
            ViewGroup row = (ViewGroup) row(activity, i);
            // Child 0 is the label, child 1 the rating bar and child 2 the date. The rating is a
            // float, so it is compared with a 0.01 tolerance.
            assertEquals(labels[i], ((TextView) row.getChildAt(0)).getText().toString());
            assertEquals(stars[i], ((RatingBar) row.getChildAt(1)).getRating(), 0.01);
            assertEquals(16, ((TextView) row.getChildAt(2)).getText().length()); // yyyy-MM-dd HH:mm
        }
    }

    @Test
    public void theCargoOpensFromTheScreenButIsNoLongerOpenToGrab() {
        EvaluatedActivity activity = openLoaded();
        activity.findViewById(R.id.open_menu).performClick();
        assertEquals("1002", shownCargo(activity));
        // Empties the queue of started screens, so the later null check sees only what the grab
        // tap starts.
        while (nextStarted() != null) {
        }
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add")).getDialog()
                .findViewById(R.id.pop_rush_yes).performClick();
        // Only once this fragment is gone does the absence of a next screen mean anything.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dsf") == null);   // the answer is in
        assertNull(nextStarted());   // no 抢单成功 screen
    }

    @Test
    public void callingTheShipperAsksFirst() {
        callShipper(openLoaded(), R.id.menu_dock_line_icon, "13900000002");
    }

    @Test
    public void feeDetailOpensForTheOrder() {
        EvaluatedActivity activity = openLoaded();
        // Drains earlier starts so that the next intent read is the one the fee title tap opens.
        while (nextStarted() != null) {
        }
        activity.findViewById(R.id.bid_list_title_textview).performClick();
        Intent intent = nextStarted();
        assertEquals(CheckdetailedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", intent.getStringExtra("cargoId"));
    }
}
