/*
 * Reports an active oil card lost or asks for a new one, from the first row of
 * OilCardMainActivity. open() taps the row's refound button and waits for the provinces the
 * address picker needs; pickAddress() confirms the picker's default on form row 5. One test
 * submits a loss and checks the card becomes lost with fewer actions, both in the open list and
 * after reopening it. The other submits a reissue with fields fixed one at a time and checks the
 * card stays active.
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

import android.view.View;

import com.obderia.AppTestSupport;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reporting an active card lost (or asking for a new one): the form, its checks, the card's new status. */
@RunWith(RobolectricTestRunner.class)
public class OilCardLossOrReissueTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    static OilCardLossOrReissueActivity open(OilCardMainActivity main) {
        tap(row(main, 0).findViewById(R.id.refound));
        OilCardLossOrReissueActivity form = next(OilCardLossOrReissueActivity.class, main);
        waitFor(() -> form.provinces.size() > 0);
        return form;
    }

    static void pickAddress(OilCardLossOrReissueActivity form) {
        // Here the address is row 5; it reuses OilCardApplyTest.find to reach the picker's confirm
        // text.
        tap(formRow(form, 5));
        tap(OilCardApplyTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void reportingALossMarksTheCardLost() {
        OilCardMainActivity main = openMain(1);
        OilCardLossOrReissueActivity form = open(main);
        // Rows 0, 3 and 4 are filled in before any typing; row 2 is the reason and row 6 the
        // street.
        assertEquals(AppTestSupport.MOBILE, formText(form, 0));
        assertEquals("张建国", formText(form, 3));
        assertEquals(AppTestSupport.MOBILE, formText(form, 4));
        // The loss option is checked when the form opens.
        assertTrue(form.lossRadio.isChecked());

        type(form, 2, "加油站丢失");
        pickAddress(form);
        assertEquals("北京市北京市东城区", formText(form, 5));
        type(form, 6, "东直门 8 号");
        // topright_tv is the form's submit.
        tap(form.findViewById(R.id.topright_tv));
        // The main list's first row updates to lost; waiting on it covers the request's delay.
        waitFor(() -> "已挂失".equals(text(row(main, 0), R.id.cardStatus)));
        assertEquals("已挂失", snackbar(form));
        View card = row(main, 0);
        assertEquals("充值记录", text(card, R.id.editStatus));
        // A lost card keeps only its records button and hides the loss/reissue entry.
        assertEquals(View.GONE, card.findViewById(R.id.refound).getVisibility());
        assertEquals("已挂失", text(row(openMain(1), 0), R.id.cardStatus));
    }

    @Test
    public void formIsCheckedBeforeItIsSent() {
        OilCardMainActivity main = openMain(1);
        OilCardLossOrReissueActivity form = open(main);
        // With reissue checked, the reason is still required.
        tap(form.reissueRadio);
        tap(form.findViewById(R.id.topright_tv));
        assertEquals("挂失原因不能为空", snackbar(form));

        type(form, 2, "卡片损坏");
        type(form, 4, "1380000");
        tap(form.findViewById(R.id.topright_tv));
        assertEquals("请输入正确手机号码", snackbar(form));

        type(form, 4, AppTestSupport.MOBILE);
        type(form, 6, "东直门 8 号");
        tap(form.findViewById(R.id.topright_tv));
        assertEquals("请选择收货地址", snackbar(form));
        AppTestSupport.advance(1500);
        // None of the failed submits changed the card: it is still active.
        assertEquals("已生效", text(row(main, 0), R.id.cardStatus));
    }
}
