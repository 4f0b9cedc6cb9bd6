/*
 * Implements the speech SDK's SynthesizerListener with logging only: the start of speech is logged
 * at debug level, a failed completion logs its error code and a successful one logs nothing.
 */
package com.obderia.Control;

import android.content.Context;
import android.util.Log;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Speech progress of the arrival prompt and the new-order dialog: only logged.
 */
class SpeechSynthesizerListener implements SynthesizerListener {

    SpeechSynthesizerListener(Context context) {
    }

    @Override
    public void onSpeakBegin() {
        Log.d("debug", "speak begin");
    }

    @Override
    public void onCompleted(SpeechError error) {
        if (error != null) {
            Log.e("debug", "speak error " + error.getErrorCode());
        }
    }
}
