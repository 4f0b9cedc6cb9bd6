/*
 * Shared helpers for the app tests, all run on Robolectric's main looper. Requests answer
 * asynchronously, so call and initModels register a callback and waitFor idles the looper until
 * that callback has set its flag or answer. loggedIn chains startBackend, initModels and a login
 * request, then stores the result in UserSession so that signed can read the uid and token. pull
 * feeds a synthetic drag to a pull-to-refresh list, and advance moves the looper's clock on for
 * delayed work.
 */
package com.obderia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.LoginInfoBean;
import com.business.network.tools.NetworkTool;
import com.obderia.Common.Reference.com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;

import java.time.Duration;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import stub.backend.BackendStub;

/**
 * What the app's tests share: the backend stand-in, the model layer started as the app starts it,
 * a logged-in driver, and waiting for answers on the main looper.
 */
public final class AppTestSupport {
    /** The driver with a complete profile in the stand-in's seed data. */
    public static final String MOBILE = "13800000001";
    /**
     * Hashed by NetworkTool.get32Md5ToLowerCase in login, and stored in plain form in UserSession
     * by loggedIn.
     */
    public static final String PASSWORD = "123456";

    private AppTestSupport() {
    }

    /** Starts the backend stand-in (once per JVM) and gives it its seed state back. */
    public static void startBackend() throws Exception {
        BackendStub.start();
        // The reset runs on every call, so each test starts from the seed data even though start
        // happens only once.
        BackendStub.reset();
    }

    /** Initialises the model layer as AppStartActivity does (NetworkHelper.initModelAsync). */
    public static void initModels() {
        // A one-element array, so the anonymous handler can set a flag that the enclosing method
        // reads.
        final boolean[] done = {false};
        NetworkHelper.getInstance().initModelAsync(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only a message whose what is 1 sets the flag; other messages leave it as it was,
                // and |= keeps it true once set.
                done[0] |= msg.what == 1;
            }
        });
        waitFor(() -> done[0]);
    }

    /** The backend, the model layer and a logged-in driver, saved as LoginActivity saves it. */
    public static LoginInfoBean loggedIn() throws Exception {
        startBackend();
        initModels();
        // succeed fails the test on an error answer, so this cast is only reached with a success
        // bean.
        LoginInfoBean user = (LoginInfoBean) succeed(ApiRequests::login, login());
        UserSession.getInstance().setPassword(PASSWORD);
        UserSession.getInstance().setLastAccount(MOBILE);
        UserSession.getInstance().saveLogin(user);
        return user;
    }

    /** The seeded driver's login request, as LoginActivity sends it. */
    public static JSONObject login() throws JSONException {
        // timestamp is a string here but a long in signed; deviceNo is empty and appVersion is 1.
        return new JSONObject().put("timestamp", "" + System.currentTimeMillis()).put("mobile", MOBILE)
                .put("password", NetworkTool.get32Md5ToLowerCase(PASSWORD)).put("deviceNo", "")
                .put("appVersion", 1).put("deviceType", "android");
    }

    /** Sends one request and waits for its answer: the bean on success, else "code msg". */
    public static Object call(BiConsumer<JSONObject, OnAsyncHttpResponse> request, JSONObject json) {
        // Null means no answer yet. A success with a null bean therefore leaves it null, and
        // waitFor fails after 20 s.
        final Object[] answer = {null};
        request.accept(json, new OnAsyncHttpResponse() {
            @Override
            public void onSuccess(int statusCode, Object bean) {
                answer[0] = bean;
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures become a String such as "4003 taken", which is how succeed tells them
                // from beans.
                answer[0] = code + " " + msg;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** The same, failing on an error answer. */
    public static Object succeed(BiConsumer<JSONObject, OnAsyncHttpResponse> request, JSONObject json) {
        Object answer = call(request, json);
        // The answer itself, for example "4003 taken", becomes the assertion message.
        assertFalse(String.valueOf(answer), answer instanceof String);
        return answer;
    }

    /** Adds the logged-in driver's uid and a timestamp, signed for the action as the app signs. */
    public static JSONObject signed(JSONObject json, String action) throws JSONException {
        // Requires loggedIn, or another saveLogin, to have run first, since the uid and token come
        // from UserSession.
        return signed(json, UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), action);
    }

    /** The same for another driver's login. */
    public static JSONObject signed(JSONObject json, String uid, String token, String action) throws JSONException {
        long now = System.currentTimeMillis();
        // The same now goes into timestamp and into the signature, so the two always agree.
        return json.put("timestamp", now).put("uid", uid).put("sign", NetworkTool.getSign(uid, token, action, "" + now));
    }

    /** Idles the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses real time, because idle only runs tasks that are already due and does
        // not move the looper's clock.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // Checked on each round; a condition that never holds fails with "timed out" after
            // about 20 s.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives work on other threads time to post back to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs any tasks still queued once the condition has turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a pull-to-refresh list to its last row, then drags it up past its end and lets go (load more). */
    public static void pullUp(PullToRefreshListView view) {
        // The last row index is count - 1, and sign -1 drags upward.
        pull(view, view.getRefreshableView().getCount() - 1, -1);
    }

    /** Scrolls it to its first row, then drags it down past its start and lets go (refresh). */
    public static void pullDown(PullToRefreshListView view) {
        pull(view, 0, 1);
    }

    private static void pull(PullToRefreshListView view, int row, int sign) {
        // Moves the list to the matching edge first, and idles so the new position is laid out
        // before the touches arrive.
        view.getRefreshableView().setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // 200 dp in pixels through the display density. For example, density 2 and a view 800 px
        // high give y 400, and far is 800 down or 0 up.
        float far = y + sign * 200 * view.getResources().getDisplayMetrics().density;
        // The first move goes one pixel past the touch slop so the gesture counts as a drag; the
        // drag then jumps to far, holds there and releases. With a slop of 16, a pull down runs
        // 400, 417, 800, 800.
        float[] path = {y, y + sign * (ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 1), far, far};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // All four events share the down time, are spaced 20 ms apart, and carry metaState 0.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, actions[i], x, path[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on by this many milliseconds (timers, delayed messages). */
    public static void advance(long millis) {
        // Runs every task that falls due within that span of the looper's clock, unlike waitFor,
        // which only runs what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
