/*
 * Robolectric tests for WaitEvaluateActivity, where the driver rates a delivered order, and for
 * the screens it leads to: the evaluated list, the call confirmation, the order-detail dialog and
 * the fee detail. Each test logs in and sets cargo 1001 up through OrderCenterTest.orderAt. The
 * helpers work on Robolectric's record of started activities and on the latest dialog. nextStarted
 * takes the next started intent off that record, and callShipper and the fee test empty it first,
 * so their checks see only what their own taps started. tapInDialog and find locate a dialog
 * button by its visible text.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.orderlist.OrderCenterTest.orderAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Bean.EvaluatedDataBean;
import com.obderia.Bean.RushDataBean;
import com.obderia.Control.orderlist.OrderCenterTest;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rating a delivered order (WaitEvaluateActivity). */
@RunWith(RobolectricTestRunner.class)
public class WaitEvaluateTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        // The tests below find 1001 in the order center's tab 3 and open it on the rating screen.
        orderAt("1001", 8);
    }

    static <T extends Activity> T open(Class<T> screen, String cargoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("cargoId", cargoId);
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        // Each call removes the intent it returns, so repeated calls walk through the started
        // activities and give null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the button with this text in the dialog on top. */
    static void tapInDialog(String label) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        // The label is the failure message, so a missing button is named.
        assertTrue(label, button != null);
        button.performClick();
        AppTestSupport.waitFor(() -> true);
    }

    /**
     * Depth-first search for the first TextView whose text equals the label; buttons are
     * TextViews, so they match as well. Gives null when nothing in the tree matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check in the loop condition stops the search at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the call button, then cancel and call in the confirmation showing the shipper's number. */
    static void callShipper(FragmentActivity activity, int button, String mobile) {
        // Empties the started-activity record, so the checks below see only what the call button
        // starts.
        while (nextStarted() != null) {
        }
        activity.findViewById(button).performClick();
        AppTestSupport.waitFor(() -> true);
        tapInDialog("取消");
        // Cancelling starts nothing.
        assertNull(nextStarted());
        activity.findViewById(button).performClick();
        AppTestSupport.waitFor(() -> true);
        // The second confirmation must show the shipper's number before the call is placed.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mobile) != null);
        tapInDialog("呼叫");
        Intent call = nextStarted();
        // Calling starts ACTION_CALL with a tel: URI of that number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + mobile, call.getDataString());
    }

    /** The cargo the order-detail dialog shows, once it is up. */
    static String shownCargo(FragmentActivity activity) {
        // The order-detail dialog is a fragment tagged "add" that carries the order as a
        // RushDataBean under "data".
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("add") != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("add");
        return ((RushDataBean) dialog.getArguments().getSerializable("data")).cargoId;
    }

    @Test
    public void ratingTheShipperMovesTheOrderToEvaluated() throws Exception {
        OrderCenterActivity center = OrderCenterTest.open(3);
        OrderCenterTest.showTab(center, 3, 1);
        // Tapping the order's row in tab 3 starts WaitEvaluateActivity; the test builds that
        // screen from the intent it was given.
        OrderCenterTest.row(center, 3, 0).findViewById(R.id.contaienrCargoList).performClick();
        WaitEvaluateActivity activity = Robolectric.buildActivity(WaitEvaluateActivity.class, nextStarted()).setup().get();
        // The header fills in only once the cargo has loaded, so the test waits for a name.
        waitFor(() -> !text(activity, R.id.driver_name).isEmpty());
        assertEquals("鑫达商贸 李经理", text(activity, R.id.driver_name));
        assertEquals("已收到运费￥129.5(发货方付款)", text(activity, R.id.info_text_1));
        // The bar takes input here; on a read-only view it would be an indicator.
        assertFalse(((RatingBar) activity.findViewById(R.id.star_bar)).isIndicator());
        ((RatingBar) activity.findViewById(R.id.star_bar)).setRating(4);
        // Submitting moves the order from tab 3 into tab 4, with an evaluated status, and the
        // screen closes a second later.
        activity.findViewById(R.id.submit_button).performClick();
        waitFor(() -> center.tabPages.get(3).items.isEmpty());
        OrderCenterTest.showTab(center, 4, 1);
        assertEquals("已评价", center.tabPages.get(4).items.get(0).status);
        AppTestSupport.advance(1000);
        assertTrue(activity.isFinishing());

        EvaluatedActivity evaluated = open(EvaluatedActivity.class, "1001");
        waitFor(() -> evaluated.items.size() == 2);
        // The evaluated list for 1001 shows two entries, and the first one holds the four stars
        // just given.
        assertEquals(4, ((EvaluatedDataBean) evaluated.items.get(0)).integral);
    }

    @Test
    public void callingTheShipperAsksFirst() {
        WaitEvaluateActivity activity = open(WaitEvaluateActivity.class, "1001");
        waitFor(() -> !text(activity, R.id.driver_name).isEmpty());
        callShipper(activity, R.id.order_phone, "13900000001");
    }

    @Test
    public void reloadShowsTheCargo() {
        WaitEvaluateActivity activity = open(WaitEvaluateActivity.class, "1001");
        waitFor(() -> !text(activity, R.id.driver_name).isEmpty());
        activity.findViewById(R.id.reload).performClick();
        assertEquals("1001", shownCargo(activity));
    }

    @Test
    public void feeDetailOpensForTheOrder() {
        WaitEvaluateActivity activity = open(WaitEvaluateActivity.class, "1001");
        waitFor(() -> !text(activity, R.id.driver_name).isEmpty());
        // Empties the started-activity record so the next intent is the one from this tap.
        while (nextStarted() != null) {
        }
        activity.findViewById(R.id.info_text_2).performClick();
        Intent intent = nextStarted();
        // The fee text opens CheckdetailedActivity for the same cargo.
        assertEquals(CheckdetailedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("cargoId"));
    }
}
