package com.obderia.Control;

import android.util.Log;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Speech progress of the new-order dialog: only logged.
 */
class SpeechStateListener implements SynthesizerListener {

    SpeechStateListener(OrderdetailDialogActivity activity) {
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
