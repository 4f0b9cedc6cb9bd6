/*
 * Answers the withdraw confirmation dialog. On confirm, it shows the loading indicator and sends
 * the body prepared by WithdrawSubmitListener to ApiRequests.withdraw with that listener's
 * activity; cancelling sends nothing.
 */
package com.obderia.Control;

import com.obderia.Common.util.ApiRequests;
import com.obderia.View.CustomView.DialogCallback;

import org.json.JSONObject;

class WithdrawConfirmCallback implements DialogCallback {
    final WithdrawSubmitListener submitListener;
    /**
     * The body is complete before the dialog opens; nothing here checks or changes it.
     */
    final JSONObject requestData;

    WithdrawConfirmCallback(WithdrawSubmitListener submitListener, JSONObject requestData) {
        this.submitListener = submitListener;
        this.requestData = requestData;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        submitListener.activity.showLoading(true);
        ApiRequests.withdraw(requestData, submitListener.activity);
    }
}
