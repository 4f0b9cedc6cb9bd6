/*
 * Runs delayed actions for a BaseActivity on the looper it is given, choosing the action from the
 * message's what code. Code 1 is posted by BaseActivity.handleErrorCode after one second; it ends
 * the logged-in session and returns to the login screen. Code 2 is posted by
 * BaseOilCardActivity.finishDelayed and only closes the activity. Codes 1 and 2 first check that
 * the activity is not already finishing, so a message that arrives after the screen closed changes
 * nothing.
 */
package com.obderia.Control.Base;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.NoticeBean;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Control.LoginActivity;

import de.greenrobot.event.EventBus;

class ActivityMessageHandler extends Handler {
    final BaseActivity activity;

    ActivityMessageHandler(BaseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        //这都定义了一些自定义消息类型，以区别消息
        switch (msg.what) {
            case 1:
                if (!activity.isFinishingSafe()) {
                    // Push is paused, the stored mobile and password are blanked, the session is
                    // logged out and a NoticeBean is broadcast, all before any screen is closed.
                    com.xiaomi.mipush.sdk.MiPushClient.pausePush(ObdeRiaApplication.getAppContext(), null);
                    PrefsStore.getDefault().saveString(ObdeRiaApplication.getAppContext(), Constants.mobile, "");
                    PrefsStore.getDefault().saveString(ObdeRiaApplication.getAppContext(), Constants.userPassword, "");
                    UserSession.getInstance().logout();
                    EventBus.getDefault().post(new NoticeBean());
                    // finishAll acts on the activities AppManager has tracked. This activity is
                    // still the Context for the login Intent and is finished explicitly
                    // afterwards.
                    AppManager.getInstance().finishAll();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startIntent(intent);
                    activity.finish();
                }
                break;
            case 2:
                if (!activity.isFinishingSafe()) activity.finish();
                break;
            case 3:
                if (activity.isFinishingSafe()) { }
                break;
        }
    }
}
