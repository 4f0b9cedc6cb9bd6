/*
 * Lazily created singleton that prepares the Baidu navigation SDK. init first checks that external
 * storage is mounted and that a "BNSDKSimpleDemo" folder exists in it. If so, it calls the SDK's
 * init with that folder, an empty-bodied message handler, and TTS callbacks. When init succeeds,
 * NaviInitCallback calls setNaviSettings to apply fixed display and voice modes. The activity
 * passed to init is stored on the shared instance and given to the SDK.
 */
package com.obderia.Common.session;

import android.os.Environment;
import android.os.Handler;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.obderia.Control.TradingFloorActivity;

import java.io.File;

public class NaviManager {
    TradingFloorActivity activity;
    private String sdkPath = null;
    private static NaviManager instance;
    BNRoutePlanNode startNode = null;
    BNRoutePlanNode endNode = null;

    /**
     * Works through the static instance rather than this, so getInstance must have been called
     * before, or instance is null.
     */
    public void init(TradingFloorActivity activity) {
        if (instance.checkSdkPath()) {
            instance.activity = activity;
            instance.initNavi();
        }
    }


    /**
     * The field initializers for handler, ttsListener and ttsCallback all run during construction,
     * before any call to init. initNavi therefore always sees all three set.
     */
    private Handler handler = new NaviHandler(this);

    public static NaviManager getInstance() {
        if (instance == null) {
            instance = new NaviManager();
        }
        return instance;
    }

    /**
     * Returns true whenever storage is mounted, including when the folder already exists. Only an
     * exception from mkdir gives false; a false return value from mkdir is not checked.
     */
    private boolean checkSdkPath() {
        boolean supported = false;
        sdkPath = getSdkDir();
        if (sdkPath != null) {
            supported = true;
            File f = new File(sdkPath, "BNSDKSimpleDemo");
            if (!f.exists()) {
                try {
                    f.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    supported = false;
                }
            }
        }
        return supported;
    }

    private void initNavi() {
        // Reads sdkPath, which checkSdkPath assigns, so this must run after that check, as init
        // arranges.
        BaiduNaviManager.getInstance().init(instance.activity, sdkPath, "BNSDKSimpleDemo", new NaviInitCallback(this), ttsCallback, handler, ttsListener);
    }

    private String getSdkDir() {
        String sdcardPath = null;
        // 判断sd卡是否存在
        boolean sdcardExist = Environment.getExternalStorageState()
                .equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardPath;
    }

    private BaiduNaviManager.TTSPlayStateListener ttsListener = new TtsStateListener(this);
    private BNOuterTTSPlayerCallback ttsCallback = new OuterTtsCallback(this);

    /**
     * Passes the SDK's own integer mode codes unchanged. It runs each time SDK init succeeds.
     */
    public void setNaviSettings() {
        BNaviSettingManager.setDayNightMode(2);
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setPowerSaveMode(2);
        BNaviSettingManager.setRealRoadCondition(1);
    }
}
