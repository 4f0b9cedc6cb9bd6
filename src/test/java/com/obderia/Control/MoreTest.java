/*
 * Exercises MoreActivity for a logged-in user, after ScreenSteps.forgetMessages, with a new
 * activity built before each test. Tapping each of the three page rows must start
 * MoreDetailsActivity loading a bundled asset under the matching title. The update row must report
 * that the version is current. The logout row must show a confirmation dialog whose last text
 * confirms; after it the session, the push account and the stored password are cleared and
 * LoginActivity is started, while a page destroyed earlier is not finished again.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.ScreenSteps.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.PrefsStore;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** More: the notice, protocol and about pages, the update check and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    MoreActivity more;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        ScreenSteps.forgetMessages();
        more = Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    @Test
    public void pagesShowTheirAssets() throws Exception {
        // Three parallel arrays: row i must open pages[i] with titles[i]. A new page needs an
        // entry at the same index in all three.
        int[] rows = {R.id.noticeView, R.id.protocolView, R.id.aboutView};
        String[] pages = {"notice.htm", "protocol.htm", "about.htm"};
        String[] titles = {"用户须知", "用户协议", "关于我们"};
        for (int i = 0; i < rows.length; i++) {
            more.findViewById(rows[i]).performClick();
            // Turns the intent MoreActivity started into a running MoreDetailsActivity, so its
            // WebView and title can be read.
            MoreDetailsActivity page = PersonCenterTest.follow(MoreDetailsActivity.class, shadowOf(more).getNextStartedActivity());
            WebView web = page.findViewById(R.id.webview);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void updateCheckSaysNewest() {
        more.findViewById(R.id.updateLayout).performClick();
        assertEquals("已经是最新版本", message(more));
    }

    @Test
    public void logoutAfterConfirmEndsTheSessionAndOpensLogin() {
        // The test mobile is registered as a push account first, so the later assertFalse shows
        // the logout removed it and not that it was never there.
        MiPushClient.setUserAccount(more, AppTestSupport.MOBILE, null);
        // A page the system closed before has left AppManager, so the logout does not reach it.
        MoreDetailsActivity closed = Robolectric.buildActivity(MoreDetailsActivity.class).setup().pause().stop().destroy().get();
        // The logout row has the id loginButton. Its confirmation is a fragment tagged "df", so
        // the test waits for that fragment before reading ShadowDialog's latest dialog.
        more.findViewById(R.id.loginButton).performClick();
        waitFor(() -> more.getSupportFragmentManager().findFragmentByTag("df") != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<TextView> texts = new ArrayList<>();
        // Gathers every TextView in the dialog window in layout order: the first is the question,
        // the last is tapped as the confirm button.
        ScreenSteps.collect(dialog.getWindow().getDecorView(), texts, TextView.class);
        assertEquals("确定退出登录？", texts.get(0).getText().toString());
        texts.get(texts.size() - 1).performClick();
        // Confirming finishes MoreActivity and starts LoginActivity.
        waitFor(() -> more.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(MiPushClient.getAllUserAccount(more).contains(AppTestSupport.MOBILE));
        // The stored password must read as an empty string after logout.
        assertEquals("", PrefsStore.getDefault().getString(ObdeRiaApplication.getAppContext(), Constants.userPassword));
        // The page destroyed before the logout must not be finishing.
        assertFalse(closed.isFinishing());
    }
}
