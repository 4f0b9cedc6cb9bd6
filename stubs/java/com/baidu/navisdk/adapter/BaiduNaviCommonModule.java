package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

/**
 * Stand-in for the Baidu navigation SDK's BaiduNaviCommonModule (closed vendor SDK): the guide
 * module; its view is a plain view, and back ends the guide with onNaviGuideEnd.
 */
public class BaiduNaviCommonModule {
    private final Activity activity;
    private final BNRouteGuideManager.OnNavigationListener listener;
    private View view;

    BaiduNaviCommonModule(Activity activity, BNRouteGuideManager.OnNavigationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onCreate() {
        // A blank view here, in place of Baidu's guidance screen.
        view = new View(activity);
    }

    public View getView() {
        return view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed(boolean confirm) {
        if (listener != null) listener.onNaviGuideEnd();
    }

    public void onConfigurationChanged(Configuration config) {
    }
}
