package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Baidu navigation SDK's BNRouteGuideManager (closed vendor SDK, not served by
 * any registry): the route guide is a plain view; leaving it with back ends the guide and
 * reports onNaviGuideEnd to the listener given to onCreate.
 */
public class BNRouteGuideManager {
    private static final BNRouteGuideManager instance = new BNRouteGuideManager();
    private OnNavigationListener listener;

    public interface OnNavigationListener {
        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);

        void onNaviGuideEnd();
    }

    public static class CustomizedLayerItem {
        public CustomizedLayerItem(double longitude, double latitude, BNRoutePlanNode.CoordinateType type, Drawable icon, int alignType) {
        }
    }

    public static BNRouteGuideManager getInstance() {
        return instance;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        // A blank view here; Baidu's manager returns its guidance screen, with map and turn
        // prompts.
        return new View(activity);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        listener = null;
    }

    public void onBackPressed(boolean confirm) {
        if (listener != null) listener.onNaviGuideEnd();
    }

    public void onConfigurationChanged(Configuration config) {
    }

    /**
     * Layer items are dropped, so nothing custom is drawn here.
     */
    public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
    }

    public void showCustomizedLayer(boolean show) {
    }

    public void resetEndNodeInNavi(BNRoutePlanNode node) {
    }
}
