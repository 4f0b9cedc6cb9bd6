package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Stand-in for the Xiaomi push SDK's MiPushMessage (closed vendor SDK, not served by any
 * registry): one message as the push service hands it to the receiver.
 */
public class MiPushMessage implements Serializable {
    /**
     * The SDK's message has more fields; here alias, topic and notified are never set.
     */
    private String content;
    private String alias;
    private String userAccount;
    private String topic;
    private boolean notified;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getTopic() {
        return topic;
    }

    public boolean isNotified() {
        return notified;
    }
}
