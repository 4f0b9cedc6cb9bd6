/*
 * Checks that a new-cargo push sent to the application's message handler leaves no trace while the
 * session is logged out. Setup logs in, clears the pushed-cargo field and starts a details screen
 * so an activity is in the foreground. The test then logs out, posts the push and pumps the looper
 * before checking that nothing was stored and no screen was started.
 */
package com.obderia;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Message;

import com.obderia.Common.session.UserSession;
import com.obderia.Control.MoreDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new-cargo push handed to ObdeRiaApplication.messageHandler, as the push receiver hands it on. */
@RunWith(RobolectricTestRunner.class)
public class CargoMessageHandlerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        // The field is static, so it is cleared here; otherwise a cargo left by an earlier test
        // would break the null check.
        ObdeRiaApplication.pushedCargo = null;
        Robolectric.buildActivity(MoreDetailsActivity.class).setup();
    }

    private static void push(String payload) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = payload;
        ObdeRiaApplication.messageHandler.sendMessage(message);
    }

    @Test
    public void aPushIsDroppedWhileLoggedOut() throws Exception {
        UserSession.getInstance().setLoggedIn(false);
        push("{\"action\":\"pushCargo\",\"cargoId\":\"1002\"}");
        // Fifty rounds of 20 ms of looper time plus 20 ms of real sleep give about one second on
        // both clocks, so any reply posted from another thread can arrive before the asserts.
        for (int i = 0; i < 50; i++) {
            AppTestSupport.advance(20);
            Thread.sleep(20);
        }
        assertNull(ObdeRiaApplication.pushedCargo);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
