package com.baidu.navisdk.adapter;

/**
 * Stand-in for the Baidu navigation SDK's BNaviSettingManager (closed vendor SDK): accepts the
 * settings.
 */
public class BNaviSettingManager {
    /**
     * All settings are ignored here.
     */
    public static void setDayNightMode(int mode) {
    }

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setPowerSaveMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }
}
