package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the iFlytek speech SDK's SpeechSynthesizer (closed vendor SDK, not served by any
 * registry). The engine is ready at once (InitListener.onInit(SUCCESS) on the main looper);
 * speaking makes no sound: it reports begin and completion to the listener in order and keeps
 * the last text spoken, which a run reads with getLastText().
 */
public class SpeechSynthesizer {
    private static String lastText;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public static String getLastText() {
        return lastText;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /**
     * Plays nothing and calls onSpeakBegin then onCompleted(null) before returning, unlike the
     * SDK, which speaks aloud and reports as playback goes on.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        lastText = text;
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        return true;
    }
}
