/*
 * Handles button clicks in the Umeng update dialog. For status 6, when the online "update"
 * parameter is "true", it calls AppManager.exitApp; every other status does nothing.
 */
package com.obderia.Common.session;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.util.ResourceUtil;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengDialogButtonListener;

class UpdateDialogListener implements UmengDialogButtonListener {
    final UpdateManager outer;

    UpdateDialogListener(UpdateManager outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(int status) {
        // The parameter is read again at click time, so the dialog uses whatever value the online
        // config holds at that moment.
        String value = OnlineConfigAgent.getInstance().getConfigParams(ObdeRiaApplication.getContext(), "update");
        switch (status) {
            case 6:
                //关闭推送
                if (!ResourceUtil.isEmpty(value) && "true".equals(value)) {
                    AppManager.getInstance().exitApp(ObdeRiaApplication.getContext());
                }
                break;
        }
    }
}
