package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi push SDK's MiPushClient (closed vendor SDK, not served by any
 * registry). It keeps the registration and the user accounts; like the push service it reports each
 * command's result to the app's PushMessageReceiver by broadcast.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    public static final String COMMAND_UNSET_ACCOUNT = "unset-account";

    private static String regId;
    private static final List<String> userAccounts = new ArrayList<>();

    public static void registerPush(Context context, String appId, String appKey) {
        // The regId is a random UUID made once per process, where the push service issues its own.
        if (regId == null) regId = UUID.randomUUID().toString();
        report(context, COMMAND_REGISTER, regId);
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        if (!userAccounts.contains(userAccount)) userAccounts.add(userAccount);
        report(context, COMMAND_SET_ACCOUNT, userAccount);
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
        userAccounts.remove(userAccount);
        report(context, COMMAND_UNSET_ACCOUNT, userAccount);
    }

    public static List<String> getAllUserAccount(Context context) {
        return new ArrayList<>(userAccounts);
    }

    /**
     * Pausing and resuming do nothing here; the SDK stops and restarts delivery.
     */
    public static void pausePush(Context context, String category) {
    }

    public static void resumePush(Context context, String category) {
    }

    private static void report(Context context, String command, String argument) {
        MiPushCommandMessage result = new MiPushCommandMessage(command, Collections.singletonList(argument), 0, null);
        context.sendBroadcast(new Intent(PushMessageReceiver.RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.COMMAND, result));
    }
}
