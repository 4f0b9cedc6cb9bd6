package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's BaiduMap (closed vendor SDK): renders nothing. */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap() {
    }

    public void setMapType(int type) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        return options.getOverlay();
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    /**
     * The listener is never called here; Baidu's map calls it on marker taps.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
