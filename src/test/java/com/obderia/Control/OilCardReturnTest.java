/*
 * Walks a card through its return. The return form opened from the card row starts on the 现场回收
 * method with the address row hidden. Picking the mail method in the method screen fills the
 * address, name and phone rows, and submitting marks the card on my cards. The same row button
 * then opens the form in its refund view, which shows a return time and has no submit button.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obderia.AppTestSupport;
import com.obderia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Returning a card: the return method and address, the return, then the refund info of the returned card. */
@RunWith(RobolectricTestRunner.class)
public class OilCardReturnTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    @Test
    public void cardReturnedByMailShowsItsRefundInfo() {
        OilCardMainActivity main = openMain(1);
        tap(row(main, 0).findViewById(R.id.replace));
        OilCardAbsentCardActivity form = next(OilCardAbsentCardActivity.class, main);
        assertEquals("现场回收", formText(form, 0));
        // Row 0 holds the return method and row 1 the address; with 现场回收 the address row stays
        // hidden.
        assertEquals(View.GONE, formRow(form, 1).getVisibility());

        tap(formRow(form, 0));
        // The method screen is only followed once the form has built its return view.
        waitFor(() -> form.backCardView != null);
        OilCardAbsentTypeActivity method = next(OilCardAbsentTypeActivity.class, form);
        tap(formRow(method, 1));
        // Picking a method closes the method screen and hands the choice back to the form, which
        // then shows the address, name and phone in rows 1 to 3.
        assertTrue(method.isFinishing());
        assertEquals("邮寄", formText(form, 0));
        assertEquals("北京市朝阳区东三环中路 1 号", formText(form, 1));
        assertEquals("油卡服务中心", formText(form, 2));
        assertEquals("01065000000", formText(form, 3));

        tap(form.findViewById(R.id.submitButton));
        // My cards stays alive underneath the form, so its card row is polled until the status
        // shows the return.
        waitFor(() -> "退卡中".equals(text(row(main, 0), R.id.cardStatus)));
        assertEquals("退卡中", snackbar(form));
        View card = row(main, 0);
        assertEquals("充值记录", text(card, R.id.editStatus));
        assertEquals(View.GONE, card.findViewById(R.id.refound).getVisibility());

        tap(card.findViewById(R.id.replace));
        OilCardAbsentCardActivity refund = next(OilCardAbsentCardActivity.class, main);
        waitFor(() -> refund.refundCardView != null);
        assertEquals("邮寄", formText(refund, 0));
        assertEquals("退卡时间", text(formRow(refund, 1), R.id.item_des));
        // The return time is checked only for its leading date shape.
        assertTrue(formText(refund, 1).matches("\\d{4}-\\d{2}-\\d{2}.*"));
        assertNull(refund.findViewById(R.id.submitButton));
    }
}
