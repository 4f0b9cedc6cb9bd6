package com.obderia.Control.orderlist.callback;

/**
 * What an order tab does with the SMS code typed into the confirm dialog.
 */
public interface OrderActionCallback {
    /**
     * Code for a delivery (status 3).
     */
    void onArriveCode(String smsCode);

    /**
     * Code for a pickup (status 2).
     */
    void onReceiveCode(String smsCode);
}
