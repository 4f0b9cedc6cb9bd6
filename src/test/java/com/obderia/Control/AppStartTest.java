/*
 * Starts the launcher activity under different stored credentials and network states, then checks
 * which screen the splash opens and whether the session ends up logged in. store writes the mobile
 * and password into the default prefs. start builds the splash, and leaveSplash advances the
 * looper in 100 ms steps until an activity is started, failing after 20 s of wall time. Each test
 * starts logged out with the backend running.
 */
package com.obderia.Control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.obderia.AppTestSupport;
import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher: model init, then the stored login opens the trading hall or the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        // Logged out first, so a logged-in result can only come from the splash's own login.
        UserSession.getInstance().setLoggedIn(false);
    }

    private static void store(String mobile, String password) {
        PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.mobile, mobile);
        PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.userPassword, password);
    }

    /** Starts the app as the launcher does and returns the screen it opens from the splash. */
    private static Intent start() {
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        return leaveSplash(splash);
    }

    private static Intent leaveSplash(AppStartActivity splash) {
        long end = System.currentTimeMillis() + 20000;
        // peek leaves the intent queued, so getNextStartedActivity below can still return it after
        // the finishing check.
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            assertTrue("still on the splash", System.currentTimeMillis() < end);
            AppTestSupport.advance(100);   // the splash fades for 500 ms before the login screen
        }
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storedCredentialsOpenTheTradingHall() {
        store(AppTestSupport.MOBILE, AppTestSupport.PASSWORD);
        Intent next = start();
        assertEquals(TradingFloorActivity.class.getName(), next.getComponent().getClassName());
        // An automatic login hands the trading hall a loginCargoId extra.
        assertNotNull(next.getStringExtra("loginCargoId"));
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void noStoredCredentialsOpenTheLoginScreen() {
        Intent next = start();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void wrongStoredPasswordOpensTheLoginScreen() {
        store(AppTestSupport.MOBILE, "654321");
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        assertTrue(!UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void incompleteProfileOpensTheLoginScreen() {
        AppTestSupport.initModels();
        // The new driver has not filled in a profile, so the automatic login must not reach the
        // trading hall.
        RegisterTest.register("13800000066", "abc123");   // stores the new driver's credentials
        while (LoginTest.next() != null) {
            // passes over the screens the register screen opened
        }
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void noNetworkOpensTheLoginScreen() {
        store(AppTestSupport.MOBILE, AppTestSupport.PASSWORD);
        ConnectivityManager cm = (ConnectivityManager) ObdeRiaApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the splash tries to log in.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        assertTrue(!UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void unresolvedHostOpensTheLoginScreen() {
        store(AppTestSupport.MOBILE, AppTestSupport.PASSWORD);
        // The controller is only built, not set up, so the message is queued before onCreate runs.
        ActivityController<AppStartActivity> controller = Robolectric.buildActivity(AppStartActivity.class);
        // what ModelInitTask sends first when the backend's host name can't be resolved
        controller.get().loginHandler.sendEmptyMessage(2);
        assertEquals(LoginActivity.class.getName(), leaveSplash(controller.setup().get()).getComponent().getClassName());
        assertTrue(!UserSession.getInstance().isLoggedIn());
    }
}
