/*
 * Robolectric tests for WithdrawActivity, opened from the balance screen's top button with a
 * balance of 350 passed as the "data" extra. The form is a ListView of six rows: account name,
 * bank, card number, a text row showing the amount available, amount and login password. fill
 * types into a row's input, and pickBank chooses through the bank list dialog. submit runs the
 * screen's checks, message reads the snackbar they show, and confirm presses the confirm dialog's
 * verify button. A valid withdrawal of 100 leads to WithdrawOverActivity and leaves 250 on the
 * balance screen, with the withdrawal as the top history row.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing from the balance: the form, its checks, the confirm dialog and the result. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * A card number the form accepts; the one the check test rejects differs only in its last
     * digit. Its tail, 5677, shows in the balance history.
     */
    static final String CARD = "6217000010012345677";

    BalanceActivity balance;
    WithdrawActivity withdraw;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
        balance = BalanceTest.open();
        balance.findViewById(R.id.balance_top_tips_button).performClick();
        Intent intent = started(WithdrawActivity.class);
        // The withdrawable balance is passed on as the string "350".
        assertEquals("350", intent.getStringExtra("data"));
        withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
    }

    @Test
    public void withdrawalIsConfirmedShownAndTakenFromTheBalance() {
        assertTrue(form().isShown());
        assertEquals(6, form().getCount());
        // Row 3 has no input; it shows the amount available from the balance.
        assertEquals("本次可提现金额350元", find(form().getAdapter().getView(3, null, form()), TextView.class).getText().toString());
        fill(0, "张建国");
        // Picking twice: the first tap fetches the backend's list, and the second replaces the
        // first choice with index 3.
        pickBank(0);
        pickBank(3);
        fill(2, CARD);
        fill(4, "100");
        fill(5, AppTestSupport.PASSWORD);
        submit();
        confirm();

        Intent over = started(WithdrawOverActivity.class);
        WithdrawOverActivity result = Robolectric.buildActivity(WithdrawOverActivity.class, over).setup().get();
        assertEquals("张建国", text(result, R.id.userNameView));
        assertEquals("100元", text(result, R.id.resultAmountView));
        // 350 less 100 leaves 250, and the new history row shows -100 with the bank and card tail.
        waitFor(() -> "250".equals(BalanceTest.total(balance)));
        assertEquals("提现至中国建设银行（尾号5677）", BalanceTest.row(balance, 0, R.id.status));
        assertEquals("-100", BalanceTest.row(balance, 0, R.id.integral));
    }

    @Test
    public void eachBadFieldSaysWhich() {
        // The checks run in form order and report only the first bad field, so each fix uncovers
        // the next message.
        submit();
        assertEquals("账户名不能为空", message());
        fill(0, "Zhang");
        submit();
        assertEquals("账户名请输入中文", message());
        fill(0, "张建国");
        submit();
        assertEquals("请选择银行卡", message());
        pickBank(0);
        submit();
        assertEquals("账户卡号不能为空", message());
        fill(2, "6217000010012345670");
        submit();
        assertEquals("请输入正确格式的卡号", message());
        fill(2, CARD);
        submit();
        assertEquals("提现金额不能为空", message());
        fill(4, ".");
        submit();
        assertEquals("请输入正确的提现金额", message());
        // 50001 is also above the balance, but the 50000-per-withdrawal cap is checked first.
        fill(4, "50001");
        submit();
        assertEquals("每笔最多提现50000，请重新输入金额", message());
        // 351 passes the cap but is one more than the 350 available.
        fill(4, "351");
        submit();
        assertEquals("提现金额不能大于账户金额", message());
        fill(4, "100");
        submit();
        assertEquals("登录密码不能为空", message());
        // Every local check passes, but this is not AppTestSupport.PASSWORD, so only the backend
        // can reject it.
        fill(5, "654321");
        submit();
        confirm();
        // The backend's answer; no field has focus here, so the screen shows it as a toast.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void submitTextIsTheButtonFontSizeOnADenseScreen() {
        assertEquals(withdraw.getResources().getDimension(R.dimen.button_font_size), withdraw.submitButton.getTextSize(), 0.5f);
    }

    private ListView form() {
        return (ListView) withdraw.findViewById(R.id.fastCostListView);
    }

    private EditText input(int row) {
        // Each call builds a new row view with nothing to reuse; the later submits show that text
        // set on it reaches the form.
        return (EditText) form().getAdapter().getView(row, null, form()).findViewById(R.id.infoET);
    }

    private void fill(int row, String text) {
        input(row).setText(text);
    }

    /** Taps the bank row and picks a bank from the list dialog (the backend's bank list, fetched on the first tap). */
    private void pickBank(int index) {
        // The dialog shown before the tap, so the wait needs a new dialog that holds a ListView.
        Dialog before = ShadowDialog.getLatestDialog();
        input(1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        ListView banks = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Position and id are both the index.
        banks.performItemClick(banks.getAdapter().getView(index, null, banks), index, index);
        AppTestSupport.advance(100);
        // The bank row then shows the picked item's text.
        assertEquals(banks.getAdapter().getItem(index), input(1).getText().toString());
    }

    private void submit() {
        withdraw.submitButton.performClick();
        AppTestSupport.advance(100);
    }

    /** Presses the confirm dialog's confirm button. */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView ok = null;
        // Keeps the last TextView whose text is the dialog_verify string; the assert fails if
        // there is none.
        for (TextView button : all(dialog.getWindow().getDecorView(), TextView.class)) {
            ok = withdraw.getString(R.string.dialog_verify).equals(button.getText().toString()) ? button : ok;
        }
        assertNotNull(ok);
        ok.performClick();
    }

    /** The text of the snackbar the withdraw screen shows last. */
    private String message() {
        // Gives the snackbar a second to show, then takes the last snackbar_text in the view tree,
        // or null if none is shown.
        AppTestSupport.advance(1000);
        List<TextView> shown = all(withdraw.getWindow().getDecorView(), TextView.class);
        String text = null;
        for (TextView view : shown) {
            text = view.getId() == R.id.snackbar_text ? view.getText().toString() : text;
        }
        return text;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the app to start this screen (passing over the progress screens) and gives its intent. */
    static Intent started(Class<?> screen) {
        // A one-element array so the lambda can hand the intent back.
        Intent[] found = {null};
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each poll takes one started intent off the record and drops it when it is for
            // another screen, so a skipped progress screen cannot be read again later.
            found[0] = next != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The first match in depth-first order, root first, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Collects the root when it matches, then recurses into every child of a ViewGroup, in child
     * order.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
