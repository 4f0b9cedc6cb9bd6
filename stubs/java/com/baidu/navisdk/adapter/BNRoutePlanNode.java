package com.baidu.navisdk.adapter;

/**
 * Stand-in for the Baidu navigation SDK's BNRoutePlanNode (closed vendor SDK): one point of a
 * route.
 */
public class BNRoutePlanNode {
    public enum CoordinateType { WGS84, GCJ02, BD09LL }

    private final double longitude;
    private final double latitude;
    private final CoordinateType coordinateType;

    /**
     * Name and description are dropped here, unlike Baidu's node, which keeps them.
     */
    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.coordinateType = coordinateType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public CoordinateType getCoordinateType() {
        return coordinateType;
    }
}
