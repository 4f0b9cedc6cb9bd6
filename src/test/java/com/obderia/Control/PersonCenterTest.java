/*
 * Covers the person center. open() waits for the driver info that arrives after setup. The tests
 * then check the header values, the red dot and the auth icon, follow each menu row and header
 * area to the screen it starts, and check that the started screen received the header's data. The
 * hotline goes through a DefaultDialog screen whose confirm button makes the person center place
 * the call. BackendStub.review sets the driver's review state before opening, which switches the
 * auth icon and the screen the header leads to.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Bean.PresonInfoBean;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStub;

/** The person center: the header from getHomeView, its menu rows and header taps, and the hotline. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    static PersonCenterActivity open() {
        PersonCenterActivity activity = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        // The header is filled only when driverInfo arrives from the backend, after setup has
        // resumed the screen.
        waitFor(() -> activity.driverInfo != null);
        return activity;
    }

    static String text(Activity activity, View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int authIcon(View header) {
        // Compares the drawable by the resource it was created from, which tells authed and noauth
        // apart.
        return shadowOf(((ImageView) header.findViewById(R.id.driver_level_icon)).getDrawable()).getCreatedFromResId();
    }

    /** Starts the screen the intent names, as the system would. */
    static <T extends Activity> T follow(Class<T> type, Intent intent) {
        // A wrong screen fails here with both class names, before any setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void headerShowsTheDriverAndRowsOpenTheirScreens() {
        PersonCenterActivity activity = open();
        View header = activity.headerView;
        assertEquals("张建国", text(activity, header, R.id.driver_name));
        assertEquals(AppTestSupport.MOBILE, text(activity, header, R.id.header_mobile));
        // The score and balance are shown in parentheses; the screens they open get the bare
        // numbers, 120 and 350.
        assertEquals("(120)", text(activity, header, R.id.center_score));
        assertEquals("(350)", text(activity, header, R.id.personal_center_balance));
        assertEquals(View.VISIBLE, header.findViewById(R.id.center_red_dot).getVisibility());
        assertEquals(R.drawable.authed, authIcon(header));
        ListView list = activity.listView;
        // getView builds a fresh view for adapter position 1, the messages row, without scrolling;
        // its message view holds the count.
        View messages = list.getAdapter().getView(1, null, list);
        assertEquals("12", text(activity, messages, R.id.message));

        Class<?>[] targets = {MessageCenterActivity.class, InviteShareActivity.class, FeedbackActivity.class,
                AccountSettingActivity.class, OilCardCacheActivity.class, MoreActivity.class};
        // Rows 1 to 6 map in order to targets[row - 1], and each click must make its screen the
        // very next one started.
        for (int row = 1; row <= targets.length; row++) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            assertEquals(targets[row - 1].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void hotlineConfirmCallsTheNumber() {
        PersonCenterActivity activity = open();
        activity.findViewById(R.id.call_layout).performClick();
        DefaultDialog dialog = follow(DefaultDialog.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("呼叫", ((TextView) dialog.findViewById(R.id.negativeButton)).getText().toString());
        // The negative button carries the 呼叫 label, and its click makes the person center start
        // the call.
        dialog.findViewById(R.id.negativeButton).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + activity.getString(R.string.app_callout_phone), call.getDataString());
    }

    @Test
    public void headerOpensScoreBalanceProfileAndOilCardsWithTheirData() {
        PersonCenterActivity activity = open();
        View header = activity.headerView;
        header.findViewById(R.id.center_score_layout).performClick();
        IntegralActivity score = follow(IntegralActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("120", score.grossAmount);

        header.findViewById(R.id.personal_center_balance_layout).performClick();
        BalanceActivity balance = follow(BalanceActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("350", balance.grossAmount);

        header.findViewById(R.id.header_layout).performClick();
        PersonCenterDetailsActivity profile = follow(PersonCenterDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity());
        assertEquals("已审核", text(profile, profile.footView, R.id.status_text));

        header.findViewById(R.id.personal_center_wallet_layout).performClick();
        Intent cards = shadowOf(activity).getNextStartedActivity();
        // The card list receives the driver as a PresonInfoBean under "data" and keeps it as
        // personInfo.
        PresonInfoBean driver = (PresonInfoBean) cards.getSerializableExtra("data");
        assertEquals("张建国 京A12345 " + AppTestSupport.MOBILE, driver.name + " " + driver.truckNo + " " + driver.mobile);
        OilCardMainActivity oilCards = follow(OilCardMainActivity.class, cards);
        assertEquals(driver.truckNo, oilCards.personInfo.truckNo);
    }

    @Test
    public void profileUnderReviewSaysSo() throws Exception {
        // Review state "0" is set before the screen loads, and the profile footer then reads
        // 正在审核中.
        BackendStub.review(AppTestSupport.MOBILE, "0", "资料审核中");
        PersonCenterActivity activity = open();
        activity.headerView.findViewById(R.id.header_layout).performClick();
        PersonCenterDetailsActivity profile = follow(PersonCenterDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity());
        assertEquals("正在审核中", text(profile, profile.footView, R.id.status_text));
    }

    @Test
    public void refusedProfileOpensTheEditAgainWithTheReason() throws Exception {
        // With review state "2", the header shows noauth and leads to the edit screen instead of
        // the details. There, a visible reject text ends with the stub's reason.
        BackendStub.review(AppTestSupport.MOBILE, "2", "行驶证照片不清晰");
        PersonCenterActivity activity = open();
        assertEquals(R.drawable.noauth, authIcon(activity.headerView));
        activity.headerView.findViewById(R.id.header_layout).performClick();
        RePersonEditCenterActivity edit = follow(RePersonEditCenterActivity.class,
                shadowOf(activity).getNextStartedActivity());
        assertTrue(edit.rejectReasonView.getText().toString().endsWith("行驶证照片不清晰"));
        assertEquals(View.VISIBLE, edit.rejectReasonView.getVisibility());
    }
}
