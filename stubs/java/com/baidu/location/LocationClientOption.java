package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (closed vendor SDK): the request
 * settings. Only the scan span is used by the stand-in LocationClient.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    int scanSpan;

    /**
     * Ignored here, like every setting but the scan span; the Baidu client applies them.
     */
    public void setOpenGps(boolean open) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 means one fix only. */
    public void setScanSpan(int span) {
        scanSpan = span;
    }
}
