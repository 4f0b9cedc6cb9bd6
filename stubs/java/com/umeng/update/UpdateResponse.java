package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's UpdateResponse (closed vendor SDK): version null means no
 * update.
 */
public class UpdateResponse {
    /**
     * The SDK's response has more fields than version.
     */
    public String version;
}
