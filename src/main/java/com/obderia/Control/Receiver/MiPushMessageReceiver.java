package com.obderia.Control.Receiver;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.PrefsStore;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * Keeps the last topic, alias, account, regId and accept times reported by the push SDK callbacks.
 * The values live only in this receiver instance.
 */
public class MiPushMessageReceiver extends PushMessageReceiver {
    private String acceptEndTime;
    private String acceptStartTime;
    private String account;
    private String alias;
    private long lastTime = -1;
    private String regId;
    private String topic;

    @Override
    public void a(Context context, MiPushMessage miPushMessage) {
        // Topic wins over alias: alias is kept only when f() is empty.
        if (!TextUtils.isEmpty(miPushMessage.f())) {
            this.topic = miPushMessage.f();
        } else {
            if (!TextUtils.isEmpty(miPushMessage.d())) {
                this.alias = miPushMessage.d();
            }
        }

        Log.e("push", "push:" + miPushMessage.c());
        Log.e("push", "userAccount:" + miPushMessage.e());
        String userAccount = miPushMessage.e();
        // When logged out, c() is saved under the key e() instead of being forwarded. An empty e()
        // saves nothing.
        if (!UserSession.getInstance().isLoggedIn()) {
            MiPushClient.a(ObdeRiaApplication.getContext(), null);
            if (!TextUtils.isEmpty(userAccount)) {
                PrefsStore.getDefault().saveString(ObdeRiaApplication.getContext(), userAccount, miPushMessage.c());
            }
        } else if (userAccount != null) {
            // only forward messages addressed to the logged-in account
            if (userAccount.equals(UserSession.getInstance().getLastAccount())) {
                Message m = Message.obtain();
                m.obj = miPushMessage.c();
                m.what = 1;
                ObdeRiaApplication.messageHandler.sendMessage(m);
            }
        } else {
            // A message with a null e() is forwarded without the account check, whatever account
            // is logged in.
            Message m = Message.obtain();
            m.obj = miPushMessage.c();
            m.what = 1;
            ObdeRiaApplication.messageHandler.sendMessage(m);
        }
    }

    @Override
    public void b(Context context, MiPushMessage miPushMessage) {
        if (!TextUtils.isEmpty(miPushMessage.f())) {
            this.topic = miPushMessage.f();
        } else {
            if (!TextUtils.isEmpty(miPushMessage.d())) {
                this.alias = miPushMessage.d();
            }
        }
        Message.obtain();
        if (miPushMessage.g()) {
        }
    }

    @Override
    public void c(Context context, MiPushMessage miPushMessage) {
        if (!TextUtils.isEmpty(miPushMessage.f())) {
            this.topic = miPushMessage.f();
        } else {
            if (!TextUtils.isEmpty(miPushMessage.d())) {
                this.alias = miPushMessage.d();
            }
        }
        Message.obtain();
    }

    /**
     * Results of client commands. State changes only when resultCode is 0. Missing arguments
     * become null; with a single argument, secondArgument is null.
     */
    @Override
    public void a(Context context, MiPushCommandMessage commandMessage) {
        String command = commandMessage.a();
        List<String> arguments = commandMessage.b();
        String firstArgument;
        if ((arguments != null) && (arguments.size() > 0)) {
            firstArgument = arguments.get(0);
        } else {
            firstArgument = null;
        }
        String secondArgument;
        if ((arguments != null) && (arguments.size() > 1)) {
            secondArgument = arguments.get(1);
        } else {
            secondArgument = null;
        }
        String message = "";
        long resultCode = commandMessage.c();
        if ("register".equals(command)) {
            if (resultCode == 0L) {
                this.regId = firstArgument;
            }
        } else if ("set-alias".equals(command)) {
            if (resultCode == 0L) {
                this.alias = firstArgument;
            }
        } else if ("unset-alias".equals(command)) {
            if (resultCode == 0L) {
                this.alias = firstArgument;
            }
        } else if ("set-account".equals(command)) {
            if (resultCode == 0L) {
                this.account = firstArgument;
                MiPushClient.b(ObdeRiaApplication.getContext(), null);
                Log.e("debug", MiPushClient.b(ObdeRiaApplication.getContext()).toString());
            }
        } else if ("unset-account".equals(command)) {
            if (resultCode == 0L) {
                this.account = firstArgument;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (resultCode == 0L) {
                this.topic = firstArgument;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (resultCode == 0L) {
            }
        } else if ("accept-time".equals(command)) {
            if (resultCode == 0L) {
                this.acceptStartTime = firstArgument;
                this.acceptEndTime = secondArgument;
            }
        } else {
            // Only unrecognised commands fill message from d(). Known commands leave it as the
            // empty string.
            message = commandMessage.d();
        }

        Message msg = Message.obtain();
        msg.obj = message;
    }

    /**
     * Each time registration succeeds while logged in, b() is passed the last account again.
     */
    @Override
    public void b(Context context, MiPushCommandMessage commandMessage) {
        String command = commandMessage.a();
        List<String> arguments = commandMessage.b();
        String firstArgument;
        if ((arguments != null) && (arguments.size() > 0)) {
            firstArgument = arguments.get(0);
        } else {
            firstArgument = null;
        }
        if ("register".equals(command)) {
            if (commandMessage.c() == 0L) {
                this.regId = firstArgument;
                if (UserSession.getInstance().isLoggedIn())
                    MiPushClient.b(context, UserSession.getInstance().getLastAccount(), null);
            } else {
                context.getString(2131034388);
            }
        } else {
            commandMessage.d();
        }
    }
}
