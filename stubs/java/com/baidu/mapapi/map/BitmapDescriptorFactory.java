package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's BitmapDescriptorFactory (closed vendor SDK). */
public class BitmapDescriptorFactory {
    /**
     * The resource is not read here, unlike Baidu's factory, which loads its bitmap.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
