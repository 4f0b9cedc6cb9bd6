package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's Marker (closed vendor SDK): an icon at a position. */
public class Marker extends Overlay {
}
