package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK's ErrorCode (closed vendor SDK): result codes. */
public class ErrorCode {
    /**
     * Only SUCCESS is defined in this stub; the SDK's ErrorCode defines many other result codes.
     */
    public static final int SUCCESS = 0;
}
