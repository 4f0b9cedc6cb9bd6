package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Xiaomi push SDK's PushMessageReceiver (closed vendor SDK, not served by any
 * registry). The push service's broadcast (action RECEIVE_MESSAGE) carries either a message
 * (extra MESSAGE, handed to onReceivePassThroughMessage) or a command result (extra COMMAND,
 * handed to onCommandResult, and for "register" first to onReceiveRegisterResult).
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String MESSAGE = "key_message";
    public static final String COMMAND = "key_command";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(MESSAGE);
        if (message != null) onReceivePassThroughMessage(context, message);
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(COMMAND);
        if (command != null) {
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) onReceiveRegisterResult(context, command);
            onCommandResult(context, command);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    /**
     * This stub's onReceive never calls this or onNotificationMessageArrived, while the SDK
     * reports notification clicks and arrivals to them.
     */
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
