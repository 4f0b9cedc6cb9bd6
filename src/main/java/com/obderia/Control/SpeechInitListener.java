/*
 * Once the iFlytek speech engine reports success, configures the dialog's synthesizer and speaks
 * its speechText through the dialog's listener; any other code speaks nothing.
 */
package com.obderia.Control;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
    final DefaultDialog dialog;

    SpeechInitListener(DefaultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInit(int code) {
        if (code == ErrorCode.SUCCESS) {
            dialog.configureSynthesizer();
            dialog.synthesizer.startSpeaking(dialog.speechText, dialog.synthesizerListener);
        }
    }
}
