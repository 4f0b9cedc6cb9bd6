package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Stand-in for the Baidu map SDK's RoutePlanSearch (closed vendor SDK, not served by any
 * registry). A driving search answers, on the main looper, one route through the given nodes
 * (from, pass-by, to) as straight segments, its length by DistanceUtil; without from or to it
 * answers RESULT_NOT_FOUND.
 */
public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (option.from == null || option.to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double distance = 0;
            LatLng last = option.from.getLocation();
            for (PlanNode node : option.passBy) {
                distance += DistanceUtil.getDistance(last, node.getLocation());
                last = node.getLocation();
            }
            // Straight segments make this length no longer than the road distance Baidu's search
            // would report, often shorter.
            distance += DistanceUtil.getDistance(last, option.to.getLocation());
            // Only the from and to nodes are kept; Baidu's route also carries its steps.
            result.routeLines.add(new DrivingRouteLine(new RouteNode(option.from.getLocation()),
                    new RouteNode(option.to.getLocation()), (int) Math.round(distance)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }
}
