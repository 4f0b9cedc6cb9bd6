package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK's SpeechError (closed vendor SDK): why speaking failed. */
public class SpeechError extends Exception {
    /**
     * This stub keeps only the code, while the SDK's SpeechError also gives a description of the
     * error.
     */
    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
