package com.obderia.Common.session;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;

//外部语音播报
class OuterTtsCallback implements BNOuterTTSPlayerCallback {
    final NaviManager owner;

    OuterTtsCallback(NaviManager owner) {
        this.owner = owner;
    }
}
