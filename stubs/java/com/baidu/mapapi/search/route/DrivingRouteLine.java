package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's DrivingRouteLine (closed vendor SDK): adds the pass-by points.
 */
public class DrivingRouteLine extends RouteLine {
    private final List<RouteNode> wayPoints;

    DrivingRouteLine(RouteNode starting, List<RouteNode> wayPoints, RouteNode terminal, int distance) {
        super(starting, terminal, distance);
        this.wayPoints = wayPoints;
    }

    public List<RouteNode> getWayPoints() {
        return wayPoints;
    }
}
