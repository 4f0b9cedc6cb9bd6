/*
 * TTS play-state listener given to the navigation SDK; both start and end events are ignored.
 */
package com.obderia.Common.session;

import com.baidu.navisdk.adapter.BaiduNaviManager;

//语音播报
class TtsStateListener implements BaiduNaviManager.TTSPlayStateListener {
    final NaviManager owner;

    TtsStateListener(NaviManager owner) {
        this.owner = owner;
    }

    @Override
    public void playEnd() {
    }

    @Override
    public void playStart() {
    }
}
