/*
 * Helpers for the order tests, which call the backend outside the screens, feed pushes to the
 * receiver and open whatever screens the app starts. Every screen opened through build(), start()
 * or open() is kept in a shared static list. closeAll() must run after each test: it ends those
 * screens newest first and clears the stub location, which would otherwise carry into the next
 * test. started() drains the application's started-activity queue, so intents it passes over are
 * gone for later calls. The dialog and snackbar lookups walk the whole view tree.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.signed;
import static com.obderia.AppTestSupport.succeed;
import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.model.bean.CommonModelBean;
import com.business.network.tools.NetworkTool;
import com.obderia.AppTestSupport;
import com.obderia.ObdeRiaApplication;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Receiver.MiPushMessageReceiver;
import com.obderia.R;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendStub;

/** What the order-carrying tests share: backend calls made elsewhere, pushes, the screens the app opens. */
final class OrderFlow {
    /**
     * Controllers of the screens opened here, in opening order; only closeAll() empties this list.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    /**
     * Counts the extra drivers registered in this run. It is never reset, so each extra driver
     * gets a new mobile.
     */
    private static int others;

    private OrderFlow() {
    }

    /** Waits for what the location client's next fixes bring (it reports once a second of the app's clock). */
    static void waitForFix(BooleanSupplier condition) {
        // Each poll that finds the condition false moves the app clock on by one second, which
        // brings the next fix, and then checks again.
        waitFor(() -> {
            if (!condition.getAsBoolean()) {
                AppTestSupport.advance(1000);
            }
            return condition.getAsBoolean();
        });
    }

    /** The order tests' start: the logged-in driver at this position, with no current order. */
    static void driverAt(String location) throws Exception {
        AppTestSupport.loggedIn();
        // The position is passed as the stub.location system property, which closeAll() clears
        // again.
        System.setProperty("stub.location", location);
        // With the stored location, cargo and cargo id cleared, the driver has no fix and no
        // current order until the screens bring them.
        ObdeRiaApplication.setLocation(null);
        ObdeRiaApplication.setCurrentCargo(null);
        ObdeRiaApplication.currentCargoId = "";
    }

    /** The logged-in driver's auth keys, signed for this action, and this cargo id. */
    static JSONObject cargo(String action, String cargoId) throws Exception {
        return AppTestSupport.signed(new JSONObject().put("cargoId", cargoId), action);
    }

    /** A second driver registers, completes his profile and takes the cargo. */
    static void otherDriverHolds(String cargoId) throws Exception {
        // others is incremented before use, so the first call gives 13600001001 and the second
        // 13600001002.
        String mobile = "1360000" + (1000 + ++others);
        succeed(ApiRequests::requestRegCode, new JSONObject().put("mobile", mobile).put("smsType", "1"));
        // Registration needs the code the stub issued for this mobile. The password is sent as the
        // lowercase 32-character MD5 of "123456".
        Object user = succeed(ApiRequests::register, new JSONObject().put("mobile", mobile).put("pmobile", "")
                .put("password", NetworkTool.get32Md5ToLowerCase("123456")).put("smsCode", BackendStub.smsCode(mobile)));
        // The new driver's own uid and token sign his later calls, in place of the logged-in
        // driver's keys.
        String uid = ((CommonModelBean) user).uid, token = ((CommonModelBean) user).token;
        succeed(ApiRequests::updateUserInfo, signed(new JSONObject().put("name", "李四").put("idCardNo", "110101198001010022")
                .put("truckNo", "京B54321").put("truckType", "2").put("brand", "").put("brandType", ""), uid, token, "reUserInfo"));
        succeed(ApiRequests::confirmHold, signed(new JSONObject().put("cargoId", cargoId), uid, token, "confirmHold"));
    }

    /** Delivers a pass-through message as the push service would. */
    static void push(String account, String content) {
        MiPushMessage message = new MiPushMessage();
        message.setUserAccount(account);
        message.setContent(content);
        // The receiver is called directly with the intent the push service would send.
        new MiPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.MESSAGE, message));
        waitFor(() -> true);
    }

    /** The last screen the app started of this class (others started before it are passed over), or null. */
    static Intent started(Class<? extends Activity> type) {
        Intent found = null;
        // Reads until the queue is empty and keeps the last match. Every intent read is consumed,
        // whether it matches or not.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** The text of the snackbar the screen shows, or null. */
    static String snackbar(Activity activity) {
        waitFor(() -> true);
        return snackbar(activity.getWindow().getDecorView());
    }

    private static String snackbar(View view) {
        // Depth-first walk in which a match found later replaces an earlier one, so the last
        // snackbar text in tree order wins.
        String text = view.getId() == R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = snackbar(((ViewGroup) view).getChildAt(i));
            text = inner != null ? inner : text;
        }
        return text;
    }

    /** The text views of the dialog fragment shown under this tag. */
    static List<TextView> dialog(FragmentActivity activity, String tag) {
        waitFor(() -> true);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails when no fragment has that tag or the fragment has no dialog yet.
        assertTrue("no dialog " + tag, fragment != null && fragment.getDialog() != null);
        List<TextView> texts = new ArrayList<>();
        texts(fragment.getDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /** Their texts, each followed by "|". */
    static String text(List<TextView> views) {
        StringBuilder all = new StringBuilder();
        for (TextView view : views) {
            // Two views showing a and b give "a|b|".
            all.append(view.getText()).append('|');
        }
        return all.toString();
    }

    /** Taps the one showing this text. */
    static void tap(List<TextView> views, String text) {
        for (TextView view : views) {
            // The text must match exactly; the first matching view is clicked and any later ones
            // are ignored.
            if (text.contentEquals(view.getText())) {
                view.performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + text(views));
    }

    private static void texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses count too, each added before its children.
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Opens the screen the app started last of this class. */
    static <T extends Activity> T open(Class<T> type) {
        return start(type, awaitStarted(type));
    }

    /** Waits until the app starts a screen of this class and answers its intent. */
    static Intent awaitStarted(Class<? extends Activity> type) {
        // A one-element array lets the lambda store what it found. The queue is checked once
        // before waiting, and because started() consumes what it reads, the found intent must be
        // kept from that read.
        Intent[] found = {started(type)};
        if (found[0] == null) {
            waitFor(() -> (found[0] = started(type)) != null);
        }
        return found[0];
    }

    /** Opens a screen; closeAll() ends it (its timers, location client and bus registration). */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return build(type, intent).setup().get();
    }

    /** A screen to set up by the caller; closeAll() ends it too. */
    static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The controller is registered before setup, so closeAll() ends the screen even when the
        // caller drives its lifecycle.
        OPEN.add(controller);
        return controller;
    }

    /** Ends every screen start() or open() opened, last first, and forgets the position. */
    static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                // Screens end newest first, so a screen ends before the one that started it.
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended by the app
            }
        }
        OPEN.clear();
        // The location is cleared too, so the next test starts with no position.
        System.clearProperty("stub.location");
        ObdeRiaApplication.setLocation(null);
    }

}
