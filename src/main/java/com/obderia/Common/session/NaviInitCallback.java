/*
 * Init listener for the Baidu navigation SDK. Only a successful init has an effect: it applies
 * NaviManager's settings. Auth results, start and failure are ignored.
 */
package com.obderia.Common.session;

import com.baidu.navisdk.adapter.BaiduNaviManager;

class NaviInitCallback implements BaiduNaviManager.NaviInitListener {
    final NaviManager outer;

    NaviInitCallback(NaviManager outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthResult(int status, String msg) {

    }

    @Override
    public void initSuccess() {
        outer.setNaviSettings();
    }

    @Override
    public void initStart() {

    }

    @Override
    public void initFailed() {

    }
}
