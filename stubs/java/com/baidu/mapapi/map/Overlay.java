package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's Overlay (closed vendor SDK): one thing drawn on the map. */
public abstract class Overlay {
}
