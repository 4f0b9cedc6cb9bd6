package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the Baidu navigation SDK's BaiduNaviManager (closed vendor SDK, not served by any
 * registry). init reports initStart and initSuccess to the listener; launchNavigator plans a
 * route through the given nodes and reports onJumpToNavigator on the main looper, or
 * onRoutePlanFailed when fewer than two nodes are given.
 */
public class BaiduNaviManager {
    private static final BaiduNaviManager instance = new BaiduNaviManager();
    private static boolean inited;

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    public void init(Activity activity, String sdcardPath, String appFolderName, NaviInitListener listener,
                     BNOuterTTSPlayerCallback ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsListener) {
        // Runs synchronously and always succeeds here, with no key check and no onAuthResult,
        // unlike Baidu's init, which authorizes the app.
        listener.initStart();
        inited = true;
        listener.initSuccess();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean real,
                                   final RoutePlanListener listener) {
        // Only the node count is checked; no route is computed.
        final boolean planned = nodes != null && nodes.size() >= 2;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (planned) listener.onJumpToNavigator();
                else listener.onRoutePlanFailed();
            }
        });
        return planned;
    }
}
