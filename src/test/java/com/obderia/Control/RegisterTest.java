/*
 * Exercises the register screen against the backend stub started in setUp. A code request fills
 * the stub's SMS record for the mobile, which the tests read back through BackendStub.smsCode. A
 * register tap with that code finishes the screen and opens the profile form. setUp marks the
 * session logged out and builds a fresh screen, so each test starts unregistered. The static
 * register and requestCode helpers build their own screen and can run outside this class's setup.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.MOBILE;
import static com.obderia.Control.ScreenSteps.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.obderia.AppTestSupport;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.PrefsStore;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

/** The register screen: the SMS code with its countdown, the new account, and back to login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A mobile expected to be unregistered; MOBILE from AppTestSupport is the one the backend
     * already knows.
     */
    static final String NEW_MOBILE = "13800000055";

    RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.initModels();
        UserSession.getInstance().setLoggedIn(false);
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    static void type(RegisterActivity register, int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    static String smsCode(String mobile) {
        try {
            // BackendStub.smsCode throws a checked IOException, so it is wrapped to let this
            // helper sit inside waitFor's lambda.
            return BackendStub.smsCode(mobile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Asks for the SMS code of this mobile and waits until the backend has sent it. */
    static String requestCode(RegisterActivity register, String mobile) {
        type(register, R.id.telphone, mobile);
        register.findViewById(R.id.get_code_btn).performClick();
        // The code is sent asynchronously, so polling until the stub's record for the mobile is no
        // longer empty marks the send.
        AppTestSupport.waitFor(() -> !smsCode(mobile).isEmpty());
        return smsCode(mobile);
    }

    /** Registers a driver through the register screen, which then opens the profile screen. */
    static void register(String mobile, String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = requestCode(register, mobile);
        type(register, R.id.password, password);
        type(register, R.id.register_code, code);
        register.findViewById(R.id.register_btn).performClick();
        // A successful registration finishes the screen, so isFinishing is the sign that the
        // account exists.
        AppTestSupport.waitFor(register::isFinishing);
    }

    @Test
    public void codeThenAccountOpensTheProfileScreen() {
        Button codeButton = register.findViewById(R.id.get_code_btn);
        String code = requestCode(register, NEW_MOBILE);
        AppTestSupport.waitFor(() -> "验证码已发送".equals(message(register)));
        // After sending, the button stays disabled and its label ends in a seconds countdown.
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒"));

        type(register, R.id.password, "abc123");
        type(register, R.id.register_code, code);
        // An already registered mobile is entered as the referrer number.
        type(register, R.id.refer_num_et, MOBILE);
        register.findViewById(R.id.register_btn).performClick();
        AppTestSupport.waitFor(register::isFinishing);
        // The new account lands on the first-time profile form, read from the next started intent.
        assertEquals(PersonEditCenterActivity.class.getName(), LoginTest.next().getComponent().getClassName());
        assertTrue(UserSession.getInstance().isLoggedIn());
        // The mobile and password are stored in the default prefs under Constants keys, next to
        // the logged-in session.
        assertEquals(NEW_MOBILE, PrefsStore.getDefault().getString(ObdeRiaApplication.getInstance(), Constants.mobile));
        assertEquals("abc123", PrefsStore.getDefault().getString(ObdeRiaApplication.getInstance(), Constants.userPassword));
    }

    @Test
    public void codeButtonCountsDownSixtySeconds() {
        Button codeButton = register.findViewById(R.id.get_code_btn);
        requestCode(register, NEW_MOBILE);
        // The countdown lasts 60 s: the button is still disabled at 30 s, and at 60 s it is
        // enabled again with its original label.
        AppTestSupport.advance(30000);
        assertFalse(codeButton.isEnabled());
        AppTestSupport.advance(30000);
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void registeredMobileIsRefused() {
        Button codeButton = register.findViewById(R.id.get_code_btn);
        type(register, R.id.telphone, MOBILE);
        codeButton.performClick();
        // The backend refuses a registered mobile, and the button comes back enabled with no
        // countdown.
        AppTestSupport.waitFor(() -> "该手机号已注册".equals(message(register)));
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
        // asked again for the same mobile, the screen answers itself
        codeButton.performClick();
        // The wording differs from the backend's message above, which is how the test tells that
        // this answer came from the screen.
        assertEquals("手机号已注册", message(register));
    }

    @Test
    public void wrongCodeCreatesNoAccount() {
        requestCode(register, NEW_MOBILE);
        type(register, R.id.password, "abc123");
        // Chooses a code that surely differs from the one sent: 000000, unless that was the real
        // code, in which case 111111.
        type(register, R.id.register_code, "000000".equals(smsCode(NEW_MOBILE)) ? "111111" : "000000");
        register.findViewById(R.id.register_btn).performClick();
        AppTestSupport.waitFor(() -> "验证码错误".equals(message(register)));
        // After the rejection the screen stays open and nobody is logged in.
        assertFalse(register.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void loginLinkGoesBackToLogin() {
        register.findViewById(R.id.login_link).performClick();
        Intent next = LoginTest.next();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login link both starts the login screen and finishes the register screen.
        assertTrue(register.isFinishing());
    }
}
