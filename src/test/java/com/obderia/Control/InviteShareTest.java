/*
 * Checks the invite screen and WeChat's entry activity. setUp waits until the screen has fetched
 * its share URL, since a share before that has nothing to send. The stub.share.fail property makes
 * sharing fail. It is cleared after each test so it cannot leak into the next. The WeChat test
 * calls the entry activity's callbacks directly.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.ScreenSteps.message;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obderia.AppTestSupport;
import com.obderia.R;
import com.obderia.main.wxapi.WXEntryActivity;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Inviting: the share link, sharing it, and WeChat calling back into the app. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {
    InviteShareActivity invite;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        ScreenSteps.forgetMessages();
        invite = Robolectric.buildActivity(InviteShareActivity.class).setup().get();
        waitFor(() -> invite.shareUrl != null);
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.share.fail");
    }

    @Test
    public void sharedLinkSaysSharedSuccessfully() {
        // The link carries the logged-in mobile as its pmobile parameter.
        assertEquals("http://api.freight.example/share?pmobile=" + AppTestSupport.MOBILE, invite.shareUrl);
        invite.findViewById(R.id.shareButton).performClick();
        assertEquals("分享成功", message(invite));
    }

    @Test
    public void failedShareSaysSo() {
        System.setProperty("stub.share.fail", "true");
        invite.findViewById(R.id.shareButton).performClick();
        assertEquals("分享失败", message(invite));
    }

    @Test
    public void weChatCallbackBringsTheAppBack() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A message request from WeChat starts the app's start screen.
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        Intent launch = shadowOf(entry).getNextStartedActivity();
        assertEquals(AppStartActivity.class.getName(), launch.getComponent().getClassName());

        WXMediaMessage shown = new WXMediaMessage();
        WXAppExtendObject data = new WXAppExtendObject();
        data.extInfo = "invite";
        shown.mediaObject = data;
        // The extInfo of a shown message is what the toast displays.
        entry.onShowMessageFromWXReq(shown);
        assertEquals("invite", ShadowToast.getTextOfLatestToast());
    }
}
