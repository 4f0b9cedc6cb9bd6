/*
 * Checks the score log and the integral centre lists. The score log shows the total from the
 * grossAmount extra. It loads a first page on opening and the next page on a pull-up. The centre's
 * rows are present as soon as it is set up, with no wait. row renders a list row from the adapter
 * and reads one text field from it.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obderia.R;
import com.obderia.Common.util.ApiRequests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The score log (IntegralActivity) and the integral centre's rows. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    private static String row(ListView list, int index, int id) {
        View row = list.getAdapter().getView(index, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreLogLoadsPageByPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class).putExtra("grossAmount", "120");
        IntegralActivity activity = Robolectric.buildActivity(IntegralActivity.class, intent).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.listView);
        ListView list = pull.getRefreshableView();
        // the loading header is the list's first row
        waitFor(() -> list.getCount() == 6);
        assertEquals("120", ((TextView) activity.findViewById(R.id.grossAmount)).getText().toString());
        assertEquals("完成订单 HY0907", row(list, 1, R.id.event_name));
        assertEquals("+10", row(list, 1, R.id.score));
        assertEquals("-10", row(list, 2, R.id.score));

        AppTestSupport.pullUp(pull);
        // The pull-up adds two more entries, and the last one sits at index 7.
        waitFor(() -> list.getCount() == 8);
        assertEquals("资料审核通过", row(list, 7, R.id.event_name));
        assertEquals("+80", row(list, 7, R.id.score));
        assertEquals("2026-01-10 09:00", row(list, 7, R.id.date));
    }

    @Test
    public void loginElsewhereIsToldOnce() throws Exception {
        // the same account logs in on another phone: the backend's token changes, this app keeps its own
        AppTestSupport.succeed(ApiRequests::login, AppTestSupport.login());
        // Opening the screen sends its request with the token the backend no longer accepts.
        Robolectric.buildActivity(IntegralActivity.class).setup();
        waitFor(() -> "用户已在其他地方登陆".equals(ShadowToast.getTextOfLatestToast()));
        // The count must be exactly one, so the logged-elsewhere notice is not repeated.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void integralCentreShowsItsRowsUnderTheHeader() {
        IntegralCenterActivity activity = Robolectric.buildActivity(IntegralCenterActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.order_listView);
        // A header row plus two entries.
        assertEquals(3, list.getCount());
        assertEquals("积分明细", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("订单号：7878909", row(list, 1, R.id.orderNum));
        assertEquals("2015-09-19 8:00", row(list, 2, R.id.date));
        assertEquals(activity.getString(R.string.integral_unreceived), row(list, 2, R.id.status));
    }
}
