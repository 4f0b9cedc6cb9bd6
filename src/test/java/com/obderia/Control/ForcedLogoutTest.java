/*
 * Checks how the app handles the backend's answer that the account has logged in elsewhere. setUp
 * stores the mobile so that a test can see it cleared. The first test opens two screens and
 * changes the backend's token by logging in again. It then refreshes the hall and checks the
 * toast, the delayed logout and the login screen. The second test shows that a logged-out app
 * ignores the answer.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obderia.AppTestSupport;
import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStub;

/** Code 9004 on any answer while logged in: credentials cleared, every screen closed, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.mobile, MOBILE);
    }

    @After
    public void tearDown() {
        OrderFlow.closeAll();
    }

    @Test
    public void loginElsewhereEndsTheSessionAtTheHallsNextRequest() throws Exception {
        // Opened first so the test can check that a screen other than the one that sent the
        // request is closed too.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        System.setProperty("stub.location", TradingFloorTest.AT_1001);   // the hall loads once the position is reported
        TradingFloorActivity hall = TradingFloorTest.open("");
        // the same account logs in on another phone: the backend's token changes, this app keeps its own
        AppTestSupport.succeed(ApiRequests::login, AppTestSupport.login());
        // The refresh sends a request with the old token, and the backend answers it with the
        // logged-elsewhere code.
        hall.listView.setRefreshing();
        AppTestSupport.waitFor(() -> "用户已在其他地方登陆".equals(ShadowToast.getTextOfLatestToast()));
        // The toast comes first; the session still stands until one second later.
        assertTrue(UserSession.getInstance().isLoggedIn());
        AppTestSupport.advance(1000);

        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", PrefsStore.getDefault().getString(ObdeRiaApplication.getInstance(), Constants.mobile));
        assertEquals("", PrefsStore.getDefault().getString(ObdeRiaApplication.getInstance(), Constants.userPassword));
        assertTrue(more.isFinishing());
        assertTrue(hall.isFinishing());
        Intent next = LoginTest.next();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking checks only the clear-top bit, since the intent may carry other flags as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void noLogoutWhenNotLoggedIn() throws Exception {
        UserSession.getInstance().setLoggedIn(false);
        BackendStub.reset();
        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // A log under the statusCode tag means the answer is in, so the check one second later
        // would see any reaction to it.
        AppTestSupport.waitFor(() -> !ShadowLog.getLogsForTag("statusCode").isEmpty());   // the answer is in
        AppTestSupport.advance(1000);
        assertFalse(messages.isFinishing());
        assertEquals(MOBILE, PrefsStore.getDefault().getString(ObdeRiaApplication.getInstance(), Constants.mobile));
    }
}
