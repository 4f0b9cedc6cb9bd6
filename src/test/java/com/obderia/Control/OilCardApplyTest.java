/*
 * Applies for an oil card under Robolectric for a logged-in user, starting from the nav bar of
 * OilCardMainActivity. openApply() opens the form and waits until the provinces have loaded, and
 * the address picker relies on that. pickAddress() confirms the picker's default choice, and
 * find() locates a view by its visible text. One test fills and submits the form and checks the
 * new card at the top of the main list. The other submits while fixing one field at a time: each
 * submit reports only the first failing check, and nothing reaches the list.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.OilCardScreens.formRow;
import static com.obderia.Control.OilCardScreens.formText;
import static com.obderia.Control.OilCardScreens.next;
import static com.obderia.Control.OilCardScreens.openMain;
import static com.obderia.Control.OilCardScreens.row;
import static com.obderia.Control.OilCardScreens.snackbar;
import static com.obderia.Control.OilCardScreens.tap;
import static com.obderia.Control.OilCardScreens.text;
import static com.obderia.Control.OilCardScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obderia.AppTestSupport;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Applying for an oil card from the nav bar of my cards: the form, its address picker and its checks. */
@RunWith(RobolectricTestRunner.class)
public class OilCardApplyTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    static OilCardApplyActivity openApply(OilCardMainActivity main) {
        // The nav bar's right text is the apply entry; next() turns the started intent into the
        // running form.
        tap(main.findViewById(R.id.navbar_right_text));
        OilCardApplyActivity apply = next(OilCardApplyActivity.class, main);
        // The address picker is built from provinces, so opening it before they load would give it
        // nothing to choose.
        waitFor(() -> apply.provinces.size() > 0);
        return apply;
    }

    /** Taps the address row and confirms the picker's first province, city and district. */
    static void pickAddress(OilCardApplyActivity apply) {
        // Form row 3 is the address row; confirming without scrolling keeps the first province,
        // city and district.
        tap(formRow(apply, 3));
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(find(picker.getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first search in layout order: returns the first TextView (buttons included, as they
     * extend TextView) whose text equals the given text, or null when nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void applicationFromTheNavBarAddsAMailedCardToTheList() {
        OilCardMainActivity main = openMain(1);
        assertEquals("申请", text(main.findViewById(R.id.navbar_right_container), R.id.navbar_right_text));
        OilCardApplyActivity apply = openApply(main);
        // Rows 0 to 2 (name, plate, mobile) are filled in before any typing.
        assertEquals("张建国", formText(apply, 0));
        assertEquals("京A12345", formText(apply, 1));
        assertEquals(AppTestSupport.MOBILE, formText(apply, 2));

        type(apply, 0, "王五");
        pickAddress(apply);
        // Row 3 joins province, city and district with no separator; here the first two names are
        // the same.
        assertEquals("北京市北京市东城区", formText(apply, 3));
        type(apply, 4, "东直门 8 号");
        // Row 5 is the referrer's number.
        type(apply, 5, "13800000002");
        tap(apply.findViewById(R.id.submitButton));
        // A successful submit adds the card to the main list, taking it from one to two entries.
        waitFor(() -> main.dataList.size() == 2);
        assertEquals("申请成功，油卡已寄出", snackbar(apply));
        // The form stays open while the snackbar shows and finishes once time moves on.
        AppTestSupport.advance(1000);
        assertTrue(apply.isFinishing());
        View card = row(main, 0);
        assertEquals("王五", text(card, R.id.title));
        // A mailed card waits for its receipt to be confirmed, so its main button offers that
        // confirmation.
        assertEquals("待确认收卡", text(card, R.id.cardStatus));
        assertEquals("确认收卡", text(card, R.id.editStatus));
    }

    @Test
    public void formIsCheckedBeforeItIsSent() {
        OilCardMainActivity main = openMain(1);
        OilCardApplyActivity apply = openApply(main);
        type(apply, 0, "");
        tap(apply.findViewById(R.id.submitButton));
        // Checks run in order: name, mobile, address, then referrer. Each step fixes the earlier
        // failure so the next message can be seen.
        assertEquals("姓名不能为空", snackbar(apply));

        type(apply, 0, "王五");
        // Seven digits fail the mobile check.
        type(apply, 2, "1380000");
        tap(apply.findViewById(R.id.submitButton));
        assertEquals("请输入正确手机号码", snackbar(apply));

        type(apply, 2, AppTestSupport.MOBILE);
        type(apply, 4, "东直门 8 号");
        tap(apply.findViewById(R.id.submitButton));
        assertEquals("请选择收货地址", snackbar(apply));

        pickAddress(apply);
        // 12800000002 fails while 13800000002 passed in the other test, so the referrer check
        // looks at more than the length.
        type(apply, 5, "12800000002");
        tap(apply.findViewById(R.id.submitButton));
        assertEquals("推荐人号码格式不正确", snackbar(apply));
        AppTestSupport.advance(1500);
        // No submit got through: the main list still holds its single card.
        assertEquals(1, main.dataList.size());
    }
}
