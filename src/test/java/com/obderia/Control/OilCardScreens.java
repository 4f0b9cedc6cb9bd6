/*
 * Helpers the oil-card screen tests share, working on Robolectric's main looper. Screens open with
 * full setup, and next() follows whatever intent the previous screen started, skipping progress
 * dialogs, so a test walks from screen to screen in the order the app opens them. row() and
 * formRow() find views inside the pull-to-refresh list and its header form. tap() and tapRow()
 * idle the main looper after each click, so posted work has run before the next assertion.
 * resetCache() and applyCard() prepare the local database and the backend.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.Bean.PresonInfoBean;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DaoHelper;
import com.obderia.Control.Base.BaseOilCardActivity;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the oil-card screen tests share: opening the screens, their rows and form rows, taps, the snackbar. */
final class OilCardScreens {
    private OilCardScreens() {
    }

    /** My cards, opened as the person center opens it, once it shows this many cards. */
    static OilCardMainActivity openMain(int cards) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OilCardMainActivity.class)
                .putExtra("data", new PresonInfoBean("京A12345", "张建国", AppTestSupport.MOBILE));
        OilCardMainActivity activity = Robolectric.buildActivity(OilCardMainActivity.class, intent).setup().get();
        // setup() only starts the load; waiting on dataList lets the backend answer arrive, so
        // openMain(1) returns once one card is listed.
        waitFor(() -> activity.dataList.size() == cards);
        return activity;
    }

    /** Starts the screen the intent names, as the system would. */
    static <T extends Activity> T follow(Class<T> type, Intent intent) {
        // A wrong screen fails here with both class names, before any setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started (the progress dialog aside). */
    static <T extends Activity> T next(Class<T> type, Activity from) {
        return follow(type, started(from));
    }

    static Intent started(Activity from) {
        // Each getNextStartedActivity call consumes one intent from the activity's queue, so an
        // intent read here is gone for later calls.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Progress dialogs opened around requests are dropped. Null comes back when nothing else
        // was started, which is how a test checks that a tap opened nothing.
        while (intent != null && ProgressDialogActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The list row for item index, scrolled onto the screen. */
    static View row(BaseOilCardActivity activity, int index) {
        ListView list = activity.listView.getRefreshableView();
        shadowOf(Looper.getMainLooper()).idle();
        // List positions count header views first, so item index maps to position index plus
        // headers. The list is scrolled only when that position lies outside the visible range.
        if (index + list.getHeaderViewsCount() < list.getFirstVisiblePosition()
                || index + list.getHeaderViewsCount() > list.getLastVisiblePosition()) {
            list.setSelection(index + list.getHeaderViewsCount());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getChildAt counts from the first visible row: with one header, item 10 and first visible
        // position 5, the position is 11 and the child is 6.
        return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    /** A user's tap on a list row. */
    static void tapRow(BaseOilCardActivity activity, int index) {
        ListView list = activity.listView.getRefreshableView();
        View row = row(activity, index);
        list.performItemClick(row, index + list.getHeaderViewsCount(), index);
    }

    /** A user's tap: the view must be on screen and enabled. */
    static void tap(View view) {
        shadowOf(view).checkedPerformClick();
        // Runs what the click posted, so handlers and callbacks it queued have finished before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Row index of a NormalItemView form. */
    static View formRow(BaseOilCardActivity activity, int index) {
        // Form rows carry their index as a string tag, so row 0 is the view tagged "0"; the result
        // is null if no such row exists.
        return activity.headerItemView.findViewWithTag("" + index);
    }

    /** The text a form row shows (its content, else its input). */
    static String formText(BaseOilCardActivity activity, int index) {
        View row = formRow(activity, index);
        TextView content = row.findViewById(R.id.item_content_tv);
        // A row shows either a fixed content view or an input, and only the visible one is read.
        return content.getVisibility() == View.VISIBLE ? content.getText().toString()
                : ((TextView) row.findViewById(R.id.item_content_eit)).getText().toString();
    }

    static void type(BaseOilCardActivity activity, int index, String text) {
        ((EditText) formRow(activity, index).findViewById(R.id.item_content_eit)).setText(text);
    }

    /** The text of the snackbar the screen shows last. */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Walks the content children from last to first, so the most recently added snackbar wins;
        // returns null when none is shown.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            TextView text = content.getChildAt(i).findViewById(R.id.snackbar_text);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /** Runs the main looper's due tasks one by one and stops as soon as the condition holds. */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // A 20-second wall-clock limit; once it passes, the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When the looper is idle, the loop sleeps 10 ms so work on other threads can post
            // results. Otherwise it runs a single task and checks again, so no task after the one
            // that makes the condition true is run.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** Opens the payment of a new recharge of the first card by this amount, through my cards and the recharge screen. */
    static AliPlayActivity openPayment(OilCardMainActivity main, String amount) {
        tap(row(main, 0).findViewById(R.id.editStatus));
        RechargeActivity recharge = next(RechargeActivity.class, main);
        // Row 4 of the recharge form takes the amount, and tapping the title view submits it.
        type(recharge, 4, amount);
        tap(recharge.findViewById(R.id.titleTv));
        // The payment screen is started only after the request ends, so next() waits until
        // isRequesting is false.
        waitFor(() -> !recharge.isRequesting);
        return next(AliPlayActivity.class, recharge);
    }

    /** The greenDAO cache starts again on this test's database. */
    static void resetCache() throws Exception {
        for (String name : new String[]{"daoMaster", "daoSession"}) {
            // Both static fields of DaoHelper are nulled so that getSession builds them again on
            // this test's database. Nulling them first makes deleteAll clear this database rather
            // than an earlier one.
            Field field = DaoHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        DaoHelper.getSession(RuntimeEnvironment.getApplication()).getEntityDao().deleteAll();
        // The in-memory card orders are cleared too, so no earlier test's orders survive.
        ObdeRiaApplication.cachedCardOrders.clear();
    }

    /** A new card for the driver (mailed: status 3), applied for as the apply screen does. */
    static void applyCard(String name) throws Exception {
        AppTestSupport.call(ApiRequests::applyCard, AppTestSupport.signed(new JSONObject().put("name", name).put("truckNo", "京A12345")
                .put("mobile", AppTestSupport.MOBILE).put("prov", "北京市").put("city", "北京市")
                .put("district", "朝阳区").put("address", "建国路 2 号").put("pmobile", ""), "applyCard"));
    }
}
