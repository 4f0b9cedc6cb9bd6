package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's BitmapDescriptor (closed vendor SDK): an icon. */
public class BitmapDescriptor {
}
