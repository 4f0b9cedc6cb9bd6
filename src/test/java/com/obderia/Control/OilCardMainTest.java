/*
 * Exercises the list of oil cards under Robolectric for a logged-in user. Cards are added through
 * applyCard, and the list is opened with openMain, then paged with pull-up and reloaded with
 * pull-down, with dataList checked after each. The tests check that each row's buttons and labels
 * follow the card's status, that each button starts its screen with the card as "data", and that
 * tapping a row opens its detail. They also check that confirming a mailed card makes it active,
 * and that a confirm which fails still leaves the list loadable.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static com.obderia.Control.OilCardScreens.applyCard;
import static com.obderia.Control.OilCardScreens.follow;
import static com.obderia.Control.OilCardScreens.formText;
import static com.obderia.Control.OilCardScreens.openMain;
import static com.obderia.Control.OilCardScreens.row;
import static com.obderia.Control.OilCardScreens.tap;
import static com.obderia.Control.OilCardScreens.tapRow;
import static com.obderia.Control.OilCardScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.business.model.bean.oilCard.OilCardListItemBaen;
import com.obderia.AppTestSupport;
import com.obderia.Common.util.ApiRequests;
import com.obderia.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My oil cards: the list page by page, each row's buttons by the card's status, confirming a card, its detail. */
@RunWith(RobolectricTestRunner.class)
public class OilCardMainTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.loggedIn();
    }

    @Test
    public void activeCardOffersItsFourActionsAndOpensItsDetail() {
        OilCardMainActivity activity = openMain(1);
        View row = row(activity, 0);
        assertEquals("张建国", text(row, R.id.title));
        assertEquals("已生效", text(row, R.id.cardStatus));
        assertEquals("金额：500", text(row, R.id.amount));

        // Four parallel arrays: button i must show labels[i] and open screens[i]. The ids do not
        // match their labels, e.g. cancel opens the recharge records.
        int[] buttons = {R.id.editStatus, R.id.cancel, R.id.refound, R.id.replace};
        String[] labels = {"充值", "充值记录", "挂失/补卡", "退卡"};
        Class<?>[] screens = {RechargeActivity.class, OilCardRechargeRecordsActivity.class,
                OilCardLossOrReissueActivity.class, OilCardAbsentCardActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(labels[i], text(row, buttons[i]));
            tap(row.findViewById(buttons[i]));
            Intent next = OilCardScreens.started(activity);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Every screen receives the tapped card, equal to dataList's first item, under "data".
            assertEquals(activity.dataList.get(0), next.getParcelableExtra("data"));
        }

        tapRow(activity, 0);
        OilCardDetailsActivity detail = follow(OilCardDetailsActivity.class, OilCardScreens.started(activity));
        // The detail fills in after it opens; row 5, the status, is the last one awaited.
        waitFor(() -> !"".equals(formText(detail, 5)));
        assertEquals("张建国", formText(detail, 0));
        assertEquals("北京市朝阳区建国路 1 号", formText(detail, 2));
        assertEquals("已生效", formText(detail, 5));
    }

    @Test
    public void cardsPageToTheLastAgainAfterAPullAndAMailedCardIsConfirmed() throws Exception {
        // Eleven new cards plus the existing one make twelve, newest first: 司机11 on top, the
        // original card last at index 11.
        for (int i = 1; i <= 11; i++) {
            applyCard("司机" + i);
        }
        OilCardMainActivity activity = openMain(10);
        assertEquals("司机11", text(row(activity, 0), R.id.title));
        // The first pull-up brings the last two (10 to 12); the second, with time advanced, adds
        // nothing.
        AppTestSupport.pullUp(activity.listView);
        waitFor(() -> activity.dataList.size() == 12);
        AppTestSupport.advance(500);
        AppTestSupport.pullUp(activity.listView);
        AppTestSupport.advance(500);
        assertEquals(12, activity.dataList.size());
        assertEquals("张建国", text(row(activity, 11), R.id.title));

        applyCard("司机12");
        // A new card is added and pull-down reloads from the first page, dropping to ten; a
        // pull-up then reaches all 13.
        AppTestSupport.pullDown(activity.listView);
        waitFor(() -> activity.dataList.size() == 10);
        AppTestSupport.advance(500);
        AppTestSupport.pullUp(activity.listView);
        waitFor(() -> activity.dataList.size() == 13);
        View row = row(activity, 0);
        assertEquals("司机12", text(row, R.id.title));
        assertEquals("待确认收卡", text(row, R.id.cardStatus));
        assertEquals("确认收卡", text(row, R.id.editStatus));
        // A card awaiting receipt hides its replace and cancel buttons.
        assertEquals(View.GONE, row.findViewById(R.id.replace).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.cancel).getVisibility());

        // Confirming turns the card active, its main button back to recharge and shows replace;
        // reopening the list shows the change was stored.
        tap(row.findViewById(R.id.editStatus));
        waitFor(() -> "已生效".equals(text(row(activity, 0), R.id.cardStatus)));
        assertEquals("充值", text(row(activity, 0), R.id.editStatus));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.replace).getVisibility());
        assertEquals("已生效", text(row(openMain(10), 0), R.id.cardStatus));
    }

    @Test
    public void aSinglePageListPagesOnceAPullBringsMore() throws Exception {
        OilCardMainActivity activity = openMain(1);
        // The list first loaded a single card, a short page. After ten more cards, pull-down
        // reloads ten and pull-up must page on to eleven.
        for (int i = 1; i <= 10; i++) {
            applyCard("司机" + i);
        }
        AppTestSupport.pullDown(activity.listView);
        waitFor(() -> activity.dataList.size() == 10);
        AppTestSupport.advance(500);
        AppTestSupport.pullUp(activity.listView);
        waitFor(() -> activity.dataList.size() == 11);
    }

    @Test
    public void aFailedConfirmLetsTheNextPullLoadTheList() throws Exception {
        applyCard("司机1");
        OilCardMainActivity activity = openMain(2);
        // confirmed meanwhile elsewhere, so the app's confirm fails
        AppTestSupport.call(ApiRequests::confirmCard, AppTestSupport.signed(
                new JSONObject().put("cardId", ((OilCardListItemBaen) activity.dataList.get(0)).cardId), "confirmCard"));
        tap(row(activity, 0).findViewById(R.id.editStatus));
        // The failed confirm must end its request; the next pull-down then loads the list with the
        // card active.
        waitFor(() -> !activity.isRequesting);
        AppTestSupport.advance(500);
        AppTestSupport.pullDown(activity.listView);
        waitFor(() -> "已生效".equals(text(row(activity, 0), R.id.cardStatus)));
    }
}
