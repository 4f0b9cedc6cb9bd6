package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's overlayutil DrivingRouteOverlay (demo source shipped with the
 * closed vendor SDK): keeps one driving route and draws its start and end markers.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (route == null) return options;
        // Only start and end markers here; Baidu's overlay also draws the route line and its step
        // nodes.
        options.add(new MarkerOptions().position(route.getStarting().getLocation()).icon(getStartMarker()));
        options.add(new MarkerOptions().position(route.getTerminal().getLocation()).icon(getTerminalMarker()));
        return options;
    }

    public void zoomToSpan() {
    }
}
