/*
 * Robolectric tests for WaitRecvOrDeliveryActivity, the order screen, in its three types: 1 shows
 * an order's detail and lets the driver grab it, 2 is pickup and 3 is delivery. Each test starts
 * with the driver at cargo 1001's loading point. open starts the screen with the type and cargoId
 * extras, adds the detail title only for type 1, and waits until the first load is done.
 * Confirming a stop needs a position fix near it, so the pickup tests open the hall first and wait
 * for the fix through OrderFlow.waitForFix; moveTo shifts the stub's position for the next stop.
 * status reads an order's state straight from the backend, so each step is checked on both sides.
 */
package com.obderia.Control;

import static com.obderia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.business.model.bean.shipper.CargoViewBean;
import com.business.model.bean.shipper.ShipperCargoContactListBean;
import com.obderia.AppTestSupport;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.orderlist.OrderCenterTest;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

/** The order screen: detail and grab (type 1), pickup (type 2) and delivery (type 3), navigation to the next stop. */
@RunWith(RobolectricTestRunner.class)
public class WaitRecvOrDeliveryTest {

    @Before
    public void setUp() throws Exception {
        OrderFlow.driverAt(TradingFloorTest.AT_1001);
    }

    @After
    public void tearDown() {
        OrderFlow.closeAll();
    }

    static WaitRecvOrDeliveryActivity open(int type, String cargoId) {
        Intent intent = new Intent().putExtra("type", type).putExtra("cargoId", cargoId);
        // Only detail mode gets a title extra; the other types pass null.
        WaitRecvOrDeliveryActivity order = OrderFlow.start(WaitRecvOrDeliveryActivity.class, intent.putExtra("title", type == 1 ? "订单详情" : null));
        waitFor(() -> !order.isRequesting);
        assertNull(OrderFlow.started(ProgressDialogActivity.class)); // it loads in its own view: no overlay stays over it
        return order;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The driver's position moves here; the hall's location client reports it on its next scan. */
    static void moveTo(String latLng) {
        System.setProperty("stub.location", latLng);
    }

    /** The order's status as the backend reports it. */
    static String status(String cargoId) throws Exception {
        // Calls getCargoView through AppTestSupport and reads the status field of the
        // CargoViewBean it returns.
        return ((CargoViewBean) AppTestSupport.call(ApiRequests::getCargoView, OrderFlow.cargo("getCargoView", cargoId))).status;
    }

    @Test
    public void showsDetailAndGrabs() throws Exception {
        WaitRecvOrDeliveryActivity order = open(1, "1002");
        assertEquals("订单详情", text(order, R.id.title));
        assertEquals("HY1002", text(order, R.id.cargoCodeView));
        assertEquals("￥480", text(order, R.id.amountView));
        assertEquals("瓷砖 60 箱", text(order, R.id.demoView));
        assertTrue(text(order, R.id.additionView).contains("回单"));
        // Three stops are listed. Before the grab, a stop hides its contact number and there is no
        // confirm button.
        assertEquals(3, order.dataList.size());
        View stop = order.adapter.getView(0, null, order.listView3);
        assertEquals(View.GONE, stop.findViewById(R.id.mobile).getVisibility());
        assertEquals(View.GONE, order.confirmButton.getVisibility());

        // Holding shows ProgressDialogActivity, and on success the screen switches to pickup: the
        // hold button goes, and the title, confirm button and stop numbers appear.
        order.holdView.performClick();
        assertTrue(OrderFlow.started(ProgressDialogActivity.class) != null);
        waitFor(() -> order.holdView.getVisibility() == View.GONE);
        assertEquals("待接货", text(order, R.id.title));
        assertEquals(View.VISIBLE, order.confirmButton.getVisibility());
        assertEquals(View.VISIBLE, order.adapter.getView(0, null, order.listView3).findViewById(R.id.mobile).getVisibility());
        assertEquals("待接货", status("1002"));
    }

    @Test
    public void confirmBeforeTheOrderHasLoadedWaitsForIt() {
        Intent intent = new Intent().putExtra("type", 2).putExtra("cargoId", "1001");
        // Runs only create, start and resume, so the test can tap confirm before the cargo detail
        // has arrived.
        WaitRecvOrDeliveryActivity order = OrderFlow.build(WaitRecvOrDeliveryActivity.class, intent).create().start().resume().get();
        assertNull(order.cargo);   // its detail is still on the way
        order.confirmButton.performClick();
        // The early tap must not stop the detail from loading.
        waitFor(() -> order.cargo != null);
    }

    @Test
    public void takenOrderCloses() throws Exception {
        // 1002 is already held when the detail screen opens, so the screen closes itself a second
        // later.
        OrderFlow.otherDriverHolds("1002");
        WaitRecvOrDeliveryActivity order = open(1, "1002");
        AppTestSupport.advance(1000);
        assertTrue(order.isFinishing());
    }

    @Test
    public void picksUpThenDeliversWithShippersCode() throws Exception {
        // Holding 1001 and opening the hall with it makes 1001 the current cargo and starts the
        // position reports the confirm button waits on.
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1001"));
        TradingFloorTest.open("1001");
        WaitRecvOrDeliveryActivity order = open(2, "1001");
        assertEquals("确认接货", order.confirmButton.getText().toString());
        // The confirm button stays disabled until a fix near the pickup point comes in.
        OrderFlow.waitForFix(() -> order.confirmButton.isEnabled());
        order.confirmButton.performClick();
        waitFor(() -> "确认送达".contentEquals(order.confirmButton.getText()));
        assertEquals("确认接货成功", OrderFlow.snackbar(order));
        assertEquals("待送达", text(order, R.id.title));
        assertEquals("待送达", status("1001"));

        // the next stop to drive to is the delivery point
        order.actionButton.performClick();
        Intent navigation = OrderFlow.started(NavigationActivity.class);
        assertEquals("北京市通州区新华大街 1 号", ((ShipperCargoContactListBean) navigation.getParcelableExtra("data")).address);
        assertEquals("1001", navigation.getStringExtra("cargoId"));

        // at the delivery point the stop wants the code the receiver got
        moveTo("39.9093,116.6571");
        OrderFlow.waitForFix(() -> order.confirmButton.isEnabled());
        OrderFlow.started(DefaultDialog.class);
        order.confirmButton.performClick();
        // Delivery needs the arrival code that the stub generated for 1001.
        OrderCenterTest.enterCode(BackendStub.arriveCode("1001"));
        waitFor(() -> "确认送达成功".equals(OrderFlow.snackbar(order)));
        AppTestSupport.advance(1000);
        assertTrue(order.isFinishing());
        // A second after success the screen closes, and the backend moves the order on to awaiting
        // rating.
        assertEquals("待评价", status("1001"));
    }

    @Test
    public void codeSignsThisScreensOrder() throws Exception {
        // Two held orders, with 1001 as the hall's current cargo, while this screen works on 1002.
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1001"));
        AppTestSupport.call(ApiRequests::confirmHold, OrderFlow.cargo("confirmHold", "1002"));
        TradingFloorTest.open("1001");
        waitFor(() -> ObdeRiaApplication.currentCargo != null);
        WaitRecvOrDeliveryActivity order = open(2, "1002");
        OrderFlow.waitForFix(() -> order.confirmButton.isEnabled());
        OrderFlow.started(DefaultDialog.class);
        order.confirmButton.performClick();
        OrderCenterTest.enterCode(BackendStub.arriveCode("1002"));
        waitFor(() -> "确认接货成功".equals(OrderFlow.snackbar(order)));
        assertEquals("待送达", status("1002"));
        // The code signs only this screen's order, 1002, and leaves the current cargo 1001
        // awaiting pickup.
        assertEquals("待接货", status("1001"));
    }
}
