/*
 * Drives the account settings screen and the two screens it opens, referrer and change password,
 * against the backend. Setup logs in, clears remembered messages and builds the account screen.
 * The helpers click a row, take the started intent and pass it to PersonCenterTest.follow to get
 * the child activity. register creates a second driver with the same two requests the register
 * screen makes, so that driver's number can be entered as a referrer. ScreenSteps.message reads
 * what the screen showed, and waitFor polls until a backend answer has reached the screen.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.ScreenSteps.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.business.network.tools.NetworkTool;
import com.obderia.AppTestSupport;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

/** Account settings: the referrer shown and set, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {
    /**
     * Mobile of the second driver that register creates and that is then entered as the referrer.
     */
    static final String OTHER = "13800000002";

    AccountSettingActivity account;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        // Cleared so that message() reports only what this test's screens show.
        ScreenSteps.forgetMessages();
        account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
    }

    /** Registers another driver, as the register screen does. */
    static void register(String mobile) throws Exception {
        // The code request comes first. BackendStub.smsCode returns the code issued for that
        // mobile, and registration sends it back with an empty referrer and the MD5 of the
        // password.
        AppTestSupport.succeed(ApiRequests::requestRegCode, new JSONObject().put("mobile", mobile).put("smsType", "1"));
        JSONObject json = new JSONObject().put("mobile", mobile).put("pmobile", "")
                .put("password", NetworkTool.get32Md5ToLowerCase("123456")).put("smsCode", BackendStub.smsCode(mobile));
        AppTestSupport.succeed(ApiRequests::register, json);
    }

    ReferrerActivity openReferrer() {
        account.findViewById(R.id.account_setting_phone_layout).performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        return PersonCenterTest.follow(ReferrerActivity.class, intent);
    }

    String referrerShown() {
        return ((android.widget.TextView) account.findViewById(R.id.account_setting_phone_text)).getText().toString();
    }

    @Test
    public void setReferrerShowsItOnTheAccountScreen() throws Exception {
        register(OTHER);
        // No referrer is set yet, so the account screen shows an empty text.
        assertEquals("", referrerShown());
        ReferrerActivity referrer = openReferrer();
        ((EditText) referrer.findViewById(R.id.recomIputTv)).setText(OTHER);
        referrer.findViewById(R.id.drivercheckin).performClick();
        // The account screen's text changes only after the backend accepts the referrer. Advancing
        // 1000 ms then lets the referrer screen's delayed finish run.
        waitFor(() -> OTHER.equals(referrerShown()));
        AppTestSupport.advance(1000);
        assertTrue(referrer.isFinishing());

        // A newly built account screen must load the referrer from the backend, which proves it
        // was stored. Tapping the row again now only shows the already-set message.
        AccountSettingActivity again = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        waitFor(() -> OTHER.equals(((android.widget.TextView) again.findViewById(R.id.account_setting_phone_text)).getText().toString()));
        again.findViewById(R.id.account_setting_phone_layout).performClick();
        assertEquals("推荐人已设置", message(again));
    }

    @Test
    public void referrerMustBeEnteredAndRegistered() {
        ReferrerActivity referrer = openReferrer();
        // An empty field fails locally, so its message is there at once. An unregistered number
        // needs the backend's answer, hence waitFor, and the screen stays open.
        referrer.findViewById(R.id.drivercheckin).performClick();
        assertEquals("请输入推荐人手机号", message(referrer));
        ((EditText) referrer.findViewById(R.id.recomIputTv)).setText("13900009999");
        referrer.findViewById(R.id.drivercheckin).performClick();
        waitFor(() -> "推荐人未注册".equals(message(referrer)));
        assertTrue(!referrer.isFinishing());
    }

    ChangePasswordActivity openChangePassword() {
        account.findViewById(R.id.account_setting_password_text).performClick();
        return PersonCenterTest.follow(ChangePasswordActivity.class, shadowOf(account).getNextStartedActivity());
    }

    static void fill(ChangePasswordActivity screen, String old, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.input_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.input_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.input_confirm_password)).setText(confirm);
        screen.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void changedPasswordLogsOutAndTheNewOneLogsIn() throws Exception {
        ChangePasswordActivity screen = openChangePassword();
        fill(screen, "123456", "654321", "654321");
        // After success, the delayed step logs the session out and starts the login screen.
        // Logging in with the MD5 of the new password must then succeed, which proves the change
        // was stored.
        waitFor(() -> "密码修改成功".equals(message(screen)));
        AppTestSupport.advance(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!UserSession.getInstance().isLoggedIn());
        AppTestSupport.succeed(ApiRequests::login, AppTestSupport.login().put("password", NetworkTool.get32Md5ToLowerCase("654321")));
    }

    @Test
    public void changePasswordChecksEachField() {
        ChangePasswordActivity screen = openChangePassword();
        // Each local case breaks one rule: empty old password, five-character new password, new
        // equal to old, confirmation mismatch. The last case passes the local checks and is
        // rejected by the backend because the old password is wrong, so only it needs waitFor.
        fill(screen, "", "654321", "654321");
        assertEquals("旧密码不能为空", message(screen));
        fill(screen, "123456", "65432", "65432");
        assertEquals("新密码输入错误，请仔细核对！", message(screen));
        fill(screen, "123456", "123456", "123456");
        assertEquals("新密码不能和旧密码重复！", message(screen));
        fill(screen, "123456", "654321", "654322");
        assertEquals("两次密码输入不一致", message(screen));
        fill(screen, "111111", "654321", "654321");
        waitFor(() -> "原密码错误".equals(message(screen)));
    }
}
