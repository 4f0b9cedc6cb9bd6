/*
 * Lazily created singleton that runs the Umeng update check. It refreshes online config, turns off
 * auto-popup and sets the result and dialog listeners. It then reads the online "update"
 * parameter: "true" forces an update, any other non-empty value runs a normal check, and an empty
 * value skips the check.
 */
package com.obderia.Common.session;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.util.ResourceUtil;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * app更新管理器
 */
public class UpdateManager {

    private static UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void checkUpdate() {
        OnlineConfigAgent.getInstance().updateOnlineConfig(ObdeRiaApplication.getContext());
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // Both listeners are set before update or forceUpdate runs, so the first result already
        // reaches them.
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
        String value = OnlineConfigAgent.getInstance().getConfigParams(ObdeRiaApplication.getContext(), "update");
        UmengUpdateAgent.setDialogListener(new UpdateDialogListener(this));
        // When the parameter is empty, no update request is made at all.
        if (!ResourceUtil.isEmpty(value)) {
            if ("true".equals(value)) {
                UmengUpdateAgent.forceUpdate(ObdeRiaApplication.getContext());
            } else {
                UmengUpdateAgent.update(ObdeRiaApplication.getContext());
            }
        }
    }
}
