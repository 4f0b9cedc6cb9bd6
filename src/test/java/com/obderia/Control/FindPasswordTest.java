/*
 * Checks the find-password flow against the backend stub with a logged-out session. The mobile
 * gets an SMS code, and the code plus a new password reset the account. Afterwards, login accepts
 * only the new password. Codes are read back through RegisterTest.smsCode, which gives an empty
 * string while none has been sent.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.MOBILE;
import static com.obderia.AppTestSupport.PASSWORD;
import static com.obderia.Control.ScreenSteps.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.obderia.AppTestSupport;
import com.obderia.R;
import com.obderia.Common.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The find-password screen: an SMS code, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    FindPasswordActivity find;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.initModels();
        UserSession.getInstance().setLoggedIn(false);
        find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
    }

    void type(int id, String text) {
        ((EditText) find.findViewById(id)).setText(text);
    }

    void requestCode(String mobile) {
        type(R.id.id_find_password_mobile_edit, mobile);
        find.findViewById(R.id.id_find_password_send_code_btn).performClick();
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        requestCode(MOBILE);
        // The code is sent asynchronously, so the test waits for it before typing it in.
        AppTestSupport.waitFor(() -> !RegisterTest.smsCode(MOBILE).isEmpty());
        type(R.id.id_find_password_smscode_edit, RegisterTest.smsCode(MOBILE));
        type(R.id.id_find_password_password_edit, "654321");
        find.findViewById(R.id.id_find_password_reset_btn).performClick();
        AppTestSupport.waitFor(() -> "密码已重置".equals(message(find)));
        AppTestSupport.advance(1000);
        assertTrue(find.isFinishing());   // closes 1 s after the answer

        // A fresh login screen shows that the reset took effect at the backend, not only on this
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.logIn(login, MOBILE, PASSWORD);
        AppTestSupport.waitFor(() -> "密码错误".equals(message(login)));
        LoginTest.logIn(login, MOBILE, "654321");
        assertEquals(TradingFloorActivity.class.getName(), LoginTest.opened(login).getComponent().getClassName());
    }

    @Test
    public void unregisteredMobileGetsNoCode() {
        requestCode("13800000099");
        AppTestSupport.waitFor(() -> "该手机号未注册".equals(message(find)));
        assertEquals("", RegisterTest.smsCode("13800000099"));
    }

    @Test
    public void emptyCodeSendsNothing() {
        type(R.id.id_find_password_mobile_edit, MOBILE);
        type(R.id.id_find_password_password_edit, "654321");
        find.findViewById(R.id.id_find_password_reset_btn).performClick();
        assertEquals("验证码不能为空", message(find));
        // Nothing was started, not even the progress screen, and the screen stays open. The empty
        // code is caught before any request is made.
        assertNull(LoginTest.next());
        assertFalse(find.isFinishing());
    }
}
