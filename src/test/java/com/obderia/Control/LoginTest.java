/*
 * Tests the login screen against the backend stub with a logged-out session. logIn fills both
 * fields and taps the button. next reads started screens, skipping the progress screen that each
 * request opens. opened waits until a real screen has started. Other test classes reuse these
 * helpers. On an empty queue next returns null, which lets a test assert that no request was made.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.MOBILE;
import static com.obderia.AppTestSupport.PASSWORD;
import static com.obderia.Control.ScreenSteps.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.obderia.AppTestSupport;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.PrefsStore;
import com.umeng.update.UmengUpdateAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login screen: checks, logging in, and the ways to register and to find a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.initModels();
        UserSession.getInstance().setLoggedIn(false);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the mobile and the password and taps log in. */
    static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.mobileInput)).setText(mobile);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    /** The next screen started, passing over the progress screen that showLoading opens; or null. */
    static Intent next() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each request opens ProgressDialogActivity first, so skipping those leaves the screen
        // that the answer opened.
        while (next != null && next.getComponent().getClassName().equals(ProgressDialogActivity.class.getName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** The screen the login screen opens, once the answer is in. */
    static Intent opened(LoginActivity login) {
        // A one-element array is used because the lambda cannot assign a local variable. The
        // assignment inside the condition keeps the intent that ended the wait.
        Intent[] next = {null};
        AppTestSupport.waitFor(() -> (next[0] = next()) != null);
        return next[0];
    }

    @Test
    public void goodLoginOpensTheTradingHall() {
        logIn(login, MOBILE, PASSWORD);
        Intent next = opened(login);
        assertEquals(TradingFloorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isUpdata", false));
        assertEquals("", next.getStringExtra("loginCargoId"));
        assertTrue(login.isFinishing());
        assertTrue(UserSession.getInstance().isLoggedIn());
        // kept encoded, read back plain
        String stored = ObdeRiaApplication.getInstance().getSharedPreferences("Default", Context.MODE_PRIVATE).getString(Constants.mobile, "");
        // The raw preference value differs from the mobile, so it is stored encoded, and
        // PrefsStore decodes it on read.
        assertNotEquals(MOBILE, stored);
        assertEquals(MOBILE, PrefsStore.getDefault().getString(ObdeRiaApplication.getInstance(), Constants.mobile));
        assertEquals(PASSWORD, PrefsStore.getDefault().getString(ObdeRiaApplication.getInstance(), Constants.userPassword));
    }

    @Test
    public void wrongPasswordIsRefused() {
        logIn(login, MOBILE, "654321");
        AppTestSupport.waitFor(() -> "密码错误".equals(message(login)));
        assertNull(next());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Null, not empty: a refused login stores no password at all.
        assertNull(PrefsStore.getDefault().getString(ObdeRiaApplication.getInstance(), Constants.userPassword));
    }

    @Test
    public void emptyMobileSendsNothing() {
        logIn(login, "", PASSWORD);
        assertEquals("账号不能为空", message(login));
        // no request: not even the progress screen opened
        assertNull(next());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void malformedPasswordSendsNothing() {
        // A space inside the password fails the format check before any request is made.
        logIn(login, MOBILE, "12 34");
        assertEquals("密码格式不对", message(login));
        assertNull(next());
    }

    @Test
    public void incompleteProfileOpensTheProfileScreen() throws Exception {
        // A registered account without a profile. Login answers that the profile is incomplete,
        // yet the session counts as logged in.
        RegisterTest.register("13800000077", "abc123");
        logIn(login, "13800000077", "abc123");
        AppTestSupport.waitFor(() -> "资料未完善".equals(message(login)));
        Intent next = opened(login);
        assertEquals(PersonEditCenterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void storedAccountIsFilledInAndAnotherMobileClearsThePassword() {
        PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.mobile, MOBILE);
        PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.userPassword, PASSWORD);
        // A new screen is built after saving, because the stored account is read when the screen
        // is created.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.mobileInput);
        EditText password = login.findViewById(R.id.passwordInput);
        assertEquals(MOBILE, mobile.getText().toString());
        assertEquals(PASSWORD, password.getText().toString());
        // Typing a different mobile empties the password field, so the stored password is not
        // offered with another mobile.
        mobile.setText("13800000002");
        assertEquals("", password.getText().toString());
    }

    @Test
    public void updateSettingTrueRunsTheForcedCheck() {
        System.setProperty("stub.update", "true");
        try {
            Robolectric.buildActivity(LoginActivity.class).setup();
            // The update agent records which check ran. The property is cleared in finally so that
            // later tests see the default.
            assertEquals("forceUpdate", UmengUpdateAgent.getLastCheck());
        } finally {
            System.clearProperty("stub.update");
        }
    }

    @Test
    public void linksOpenRegisterAndFindPassword() {
        login.findViewById(R.id.registerButton).performClick();
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
        login.findViewById(R.id.forgetPasswordView).performClick();
        assertEquals(FindPasswordActivity.class.getName(), next().getComponent().getClassName());
    }
}
