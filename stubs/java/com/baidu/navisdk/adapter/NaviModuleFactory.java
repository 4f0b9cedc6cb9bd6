package com.baidu.navisdk.adapter;

import android.app.Activity;

/**
 * Stand-in for the Baidu navigation SDK's NaviModuleFactory (closed vendor SDK): makes the guide
 * module.
 */
public class NaviModuleFactory {
    private static final NaviModuleFactory instance = new NaviModuleFactory();

    public static NaviModuleFactory getNaviModuleManager() {
        return instance;
    }

    public BaiduNaviCommonModule getNaviCommonModule(int type, Activity activity, int flags,
                                                     BNRouteGuideManager.OnNavigationListener listener) {
        // Type and flags are ignored here.
        return new BaiduNaviCommonModule(activity, listener);
    }
}
