package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's OverlayOptions (closed vendor SDK): builds one overlay. */
public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
