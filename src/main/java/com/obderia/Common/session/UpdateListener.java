/*
 * Umeng update-check listener. Status 0 shows the update dialog and every other status is ignored;
 * UpdateManager turns off auto-popup, so this is the only place the dialog is shown.
 */
package com.obderia.Common.session;

import com.obderia.ObdeRiaApplication;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {
    final UpdateManager outer;

    UpdateListener(UpdateManager outer) {
        this.outer = outer;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(ObdeRiaApplication.getContext(), updateInfo);
                break;
        }
    }
}
