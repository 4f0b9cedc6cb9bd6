package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's SynthesizerListener (closed vendor SDK): told when
 * speaking begins and when it has completed (error null on success).
 */
public interface SynthesizerListener {
    /**
     * The SDK's listener also has progress callbacks this stub lacks.
     */
    void onSpeakBegin();

    void onCompleted(SpeechError error);
}
