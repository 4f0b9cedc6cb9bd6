/*
 * Handles the confirmArrive reply: both outcomes close the progress dialog, success shows the
 * server msg, and failure shows msg only for codes above 1000.
 */
package com.obderia;

import com.obderia.Common.event.LevelBean;
import com.obderia.Common.util.DialogManager;
import com.obderia.Control.Base.BaseActivity;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.Base.BaseDataBean;
import com.obderia.Common.session.AppManager;

import de.greenrobot.event.EventBus;

/**
 * Result of confirmArrive, an unloading point's sign; twin of ConfirmReceiveResponse. Success
 * also sets arriveStatus to "1" and clears both cargo flags.
 */
class ConfirmArriveResponse implements OnAsyncHttpResponse {
    /**
     * Application whose orderInfo is updated on success.
     */
    final ObdeRiaApplication app;

    ConfirmArriveResponse(ObdeRiaApplication app) {
        this.app = app;
    }

    @Override
    public void onFailure(int code, String msg) {
        DialogManager.getInstance().dismissProgress();
        // Codes of 1000 and below show nothing; otherwise the current activity must be a
        // BaseActivity for the snackbar cast.
        if (code > 1000) {
            ((BaseActivity) AppManager.getInstance().getCurrentActivity()).showSnackbar(msg);
        }

    }

    @Override
    public void onSuccess(int code, Object data) {
        // data must be a BaseDataBean; its msg is the text shown.
        BaseDataBean bean = (BaseDataBean) data;
        DialogManager.getInstance().dismissProgress();
        ((BaseActivity) AppManager.getInstance().getCurrentActivity()).showSnackbar(bean.msg);
        ObdeRiaApplication.cargoActive = false;
        ObdeRiaApplication.cargoTracking = false;
        this.app.orderInfo.arriveStatus = "1";
        // Posts level 1, against level 2 from ConfirmReceiveResponse.
        EventBus.getDefault().post(new LevelBean(1));
    }
}
