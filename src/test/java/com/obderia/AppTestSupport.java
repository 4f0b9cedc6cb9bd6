package com.obderia;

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
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import stub.backend.BackendStub;

/**
 * What the app's tests share: the backend stand-in, the model layer started as the app starts it,
 * a logged-in driver, and waiting for answers on the main looper.
 */
public final class AppTestSupport {
    /** The driver with a complete profile in the stand-in's seed data. */
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private AppTestSupport() {
    }

    /** Starts the backend stand-in (once per JVM) and gives it its seed state back. */
    public static void startBackend() throws Exception {
        BackendStub.start();
        BackendStub.reset();
    }

    /** Initialises the model layer as AppStartActivity does (NetworkHelper.initModelAsync). */
    public static void initModels() {
        final boolean[] done = {false};
        NetworkHelper.getInstance().initModelAsync(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                done[0] |= msg.what == 1;
            }
        });
        waitFor(() -> done[0]);
    }

    /** The backend, the model layer and a logged-in driver, saved as LoginActivity saves it. */
    public static LoginInfoBean loggedIn() throws Exception {
        startBackend();
        initModels();
        final Object[] answer = {null};
        JSONObject json = new JSONObject().put("timestamp", "" + System.currentTimeMillis()).put("mobile", MOBILE)
                .put("password", NetworkTool.get32Md5ToLowerCase(PASSWORD)).put("deviceNo", "")
                .put("appVersion", 1).put("deviceType", "android");
        ApiRequests.login(json, new OnAsyncHttpResponse() {
            @Override
            public void onSuccess(int statusCode, Object bean) {
                answer[0] = bean;
            }

            @Override
            public void onFailure(int code, String msg) {
                answer[0] = code + " " + msg;
            }
        });
        waitFor(() -> answer[0] != null);
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof LoginInfoBean);
        LoginInfoBean user = (LoginInfoBean) answer[0];
        UserSession.getInstance().setPassword(PASSWORD);
        UserSession.getInstance().setLastAccount(MOBILE);
        UserSession.getInstance().saveLogin(user);
        return user;
    }

    /** Idles the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a pull-to-refresh list to its last row, then drags it up past its end and lets go (load more). */
    public static void pullUp(PullToRefreshListView view) {
        view.getRefreshableView().setSelection(view.getRefreshableView().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float[] path = {y, y - ViewConfiguration.get(view.getContext()).getScaledTouchSlop() - 1, y - 200 * view.getResources().getDisplayMetrics().density, y - 200 * view.getResources().getDisplayMetrics().density};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, actions[i], x, path[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on by this many milliseconds (timers, delayed messages). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
