package com.obderia;

import com.obderia.Common.event.LevelBean;
import com.obderia.Common.util.DialogManager;
import com.obderia.Control.Base.BaseActivity;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.Base.BaseDataBean;
import com.obderia.Common.session.AppManager;

import de.greenrobot.event.EventBus;

/**
 * Result of confirmReceive, the loading point's sign. It differs from ConfirmArriveResponse only
 * in the LevelBean value it posts.
 */
class ConfirmReceiveResponse implements OnAsyncHttpResponse {
    final ObdeRiaApplication app;

    ConfirmReceiveResponse(ObdeRiaApplication app) {
        this.app = app;
    }

    @Override
    public void onSuccess(int code, Object data) {
        BaseDataBean bean = (BaseDataBean) data;
        DialogManager.getInstance().dismissProgress();
        ((BaseActivity) AppManager.getInstance().getCurrentActivity()).showSnackbar(bean.msg);
        this.app.orderInfo.arriveStatus = "1";
        ObdeRiaApplication.cargoActive = false;
        ObdeRiaApplication.cargoTracking = false;
        // Posts level 2, while ConfirmArriveResponse posts 1, so listeners tell the two outcomes
        // apart by this value.
        EventBus.getDefault().post(new LevelBean(2));
    }

    @Override
    public void onFailure(int code, String msg) {
        DialogManager.getInstance().dismissProgress();
        // Only codes above 1000 show the message. The progress is dismissed either way.
        if (code > 1000) {
            ((BaseActivity) AppManager.getInstance().getCurrentActivity()).showSnackbar(msg);
        }
    }
}
