/*
 * Drives MessageCenterActivity under Robolectric for a logged-in user and reads its
 * pull-to-refresh list the way a user sees it. open() builds the activity and waits for the first
 * ten rows. rows(), row() and total() read the inner ListView through its adapter and skip header
 * and footer views, so indexes and counts refer to messages only. The tests page with pull-up,
 * refresh from the top, and tap a message, checking both the list and the unread count on
 * PersonCenterActivity's menu.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message center: the list page by page, and opening a message. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    /**
     * Set by open(); each call replaces it with a new activity, so the helpers always read the
     * latest screen.
     */
    MessageCenterActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    void open() {
        // The wait for ten rows means every test starts from a loaded first page.
        activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        waitFor(() -> total() == 10);
    }

    ListView rows() {
        return activity.listView.getRefreshableView();
    }

    /** Row `index` as the list shows it: title, date, read state, text. */
    String row(int index) {
        // Adapter positions count header views too, so the header count is added: row(0) is the
        // first message, not a header.
        ViewGroup row = (ViewGroup) rows().getAdapter().getView(index + rows().getHeaderViewsCount(), null, rows());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView line = (TextView) row.getChildAt(i);
            // Hidden lines add nothing, so the joined string shows which fields are visible; a
            // collapsed message ends after its read state, an opened one also carries its body
            // text.
            text.append(line.getVisibility() == View.VISIBLE ? line.getText() + "|" : "");
        }
        return text.toString();
    }

    int total() {
        // Message rows only: with one header and one footer, an adapter count of 12 gives 10.
        return rows().getAdapter().getCount() - rows().getHeaderViewsCount() - rows().getFooterViewsCount();
    }

    @Test
    public void messagesLoadPageByPageAndAgainAfterARefresh() {
        open();
        assertEquals("服务热线|2026-02-20 08:00|未读|", row(0));
        // The first page holds ten, so one pull-up brings the last two (12). A further pull-up,
        // with time advanced, must leave 12: paging stops once everything is loaded.
        AppTestSupport.pullUp(activity.listView);
        waitFor(() -> total() == 12);
        assertEquals("欢迎使用|2026-01-05 09:00|未读|", row(11));
        AppTestSupport.pullUp(activity.listView);
        AppTestSupport.advance(500);
        assertEquals(12, total());

        // The mode is set before setRefreshing so the refresh reloads from the top, dropping back
        // to ten rows; a later pull-up must page to 12 again.
        activity.listView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        activity.listView.setRefreshing();
        waitFor(() -> total() == 10);
        AppTestSupport.advance(500);
        AppTestSupport.pullUp(activity.listView);
        waitFor(() -> total() == 12);
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() {
        PersonCenterActivity center = PersonCenterTest.open();
        ListView menu = center.listView;
        // Menu row 1 shows 12 unread before any message is opened; reading one must lower it to
        // 11.
        assertEquals("12", PersonCenterTest.text(center, menu.getAdapter().getView(1, null, menu), R.id.message));
        open();
        // Clicking opens the message in place: the row gains its read state and body text.
        rows().getAdapter().getView(1 + rows().getHeaderViewsCount(), null, rows()).performClick();
        waitFor(() -> row(1).contains("已读"));
        assertEquals("系统维护通知|2026-02-19 18:00|已读|本周六凌晨 2 点至 4 点系统维护，期间暂停接单。|", row(1));
        assertEquals("11", PersonCenterTest.text(center, menu.getAdapter().getView(1, null, menu), R.id.message));

        // A second click collapses the row to title, date and read state. Reopening the screen
        // shows the read state kept while row 0 stays unread.
        rows().getAdapter().getView(1 + rows().getHeaderViewsCount(), null, rows()).performClick();
        assertEquals("系统维护通知|2026-02-19 18:00|已读|", row(1));
        open();
        assertEquals("系统维护通知|2026-02-19 18:00|已读|", row(1));
        assertEquals("服务热线|2026-02-20 08:00|未读|", row(0));
    }
}
