/*
 * Receives callbacks from the push SDK and keeps the latest topic, alias, account, registration id
 * and accept-time window in instance fields. A pass-through message is either stored in
 * preferences under its account while logged out, or handed to the application's message handler
 * with what=1 while logged in. Command results update the matching field only on result code 0,
 * and a successful set-account resumes push, which a pass-through pauses when no user is logged
 * in. A successful registration binds the logged-in user's last account again.
 */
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

public class MiPushMessageReceiver extends PushMessageReceiver {
    /**
     * End of the accepted push time window, taken from the second argument of a successful
     * accept-time command.
     */
    private String acceptEndTime;
    /**
     * Start of the accepted push time window, taken from the first argument of a successful
     * accept-time command.
     */
    private String acceptStartTime;
    private String account;
    private String alias;
    private long lastTime = -1;
    /**
     * Registration id, set from the first argument of a successful register result in either
     * onCommandResult or onReceiveRegisterResult.
     */
    private String regId;
    private String topic;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        // Topic wins over alias: alias is kept only when the topic is empty.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            this.topic = miPushMessage.getTopic();
        } else {
            if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
                this.alias = miPushMessage.getAlias();
            }
        }

        Log.e("push", "push:" + miPushMessage.getContent());
        Log.e("push", "userAccount:" + miPushMessage.getUserAccount());
        String userAccount = miPushMessage.getUserAccount();
        // When logged out, the content is saved under the account key instead of being forwarded.
        // An empty account saves nothing.
        if (!UserSession.getInstance().isLoggedIn()) {
            // Push stays paused until a later set-account command succeeds, which resumes it in
            // onCommandResult.
            MiPushClient.pausePush(ObdeRiaApplication.getContext(), null);
            if (!TextUtils.isEmpty(userAccount)) {
                // The account string is the key, so a later message for the same account replaces
                // the earlier stored content.
                PrefsStore.getDefault().saveString(ObdeRiaApplication.getContext(), userAccount, miPushMessage.getContent());
            }
        } else if (userAccount != null) {
            // only forward messages addressed to the logged-in account
            if (userAccount.equals(UserSession.getInstance().getLastAccount())) {
                Message m = Message.obtain();
                m.obj = miPushMessage.getContent();
                // The handler receives the content string in obj, and what=1 tells it this is a
                // push payload.
                m.what = 1;
                ObdeRiaApplication.messageHandler.sendMessage(m);
            }
        } else {
            // A message with a null account is forwarded without the account check, whatever account
            // is logged in.
            Message m = Message.obtain();
            m.obj = miPushMessage.getContent();
            m.what = 1;
            ObdeRiaApplication.messageHandler.sendMessage(m);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            this.topic = miPushMessage.getTopic();
        } else {
            if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
                this.alias = miPushMessage.getAlias();
            }
        }
        Message.obtain();
        if (miPushMessage.isNotified()) {
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            this.topic = miPushMessage.getTopic();
        } else {
            if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
                this.alias = miPushMessage.getAlias();
            }
        }
        Message.obtain();
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        String firstArgument;
        // Arguments may be null or short, and any missing position becomes null; a one-element
        // list gives a firstArgument and a null secondArgument.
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
        long resultCode = commandMessage.getResultCode();
        if ("register".equals(command)) {
            // Each field changes only when the result code is 0; a failed command keeps the
            // previous value.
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
                // Undoes the pause that onReceivePassThroughMessage applies when a message arrives
                // while logged out.
                MiPushClient.resumePush(ObdeRiaApplication.getContext(), null);
                Log.e("debug", MiPushClient.getAllUserAccount(ObdeRiaApplication.getContext()).toString());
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
            // Only unrecognised commands fill message from the reason. Known commands leave it as the
            // empty string.
            message = commandMessage.getReason();
        }

        Message msg = Message.obtain();
        msg.obj = message;
    }

    /**
     * Each time registration succeeds while logged in, the last account is set again.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        String firstArgument;
        if ((arguments != null) && (arguments.size() > 0)) {
            firstArgument = arguments.get(0);
        } else {
            firstArgument = null;
        }
        if ("register".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                this.regId = firstArgument;
                // The account sent is getLastAccount(); when its set-account result comes back
                // with code 0, onCommandResult resumes push.
                if (UserSession.getInstance().isLoggedIn())
                    MiPushClient.setUserAccount(context, UserSession.getInstance().getLastAccount(), null);
            } else {
                context.getString(2131034388);
            }
        } else {
            commandMessage.getReason();
        }
    }
}
