package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's overlayutil DrivingRouteOverlay (demo source shipped with the
 * closed vendor SDK): keeps one driving route, draws its start and end markers and centres the map
 * on it.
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
        options.add(new MarkerOptions().position(route.getStarting().getLocation()).icon(getStartMarker()));
        options.add(new MarkerOptions().position(route.getTerminal().getLocation()).icon(getTerminalMarker()));
        return options;
    }

    /** Centres the map on the route's points. */
    public void zoomToSpan() {
        if (route == null) return;
        List<LatLng> points = new ArrayList<>();
        points.add(route.getStarting().getLocation());
        for (RouteNode node : route.getWayPoints()) points.add(node.getLocation());
        points.add(route.getTerminal().getLocation());
        double lat = 0, lng = 0;
        for (LatLng p : points) {
            lat += p.latitude;
            lng += p.longitude;
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(lat / points.size(), lng / points.size())).build()));
    }
}
