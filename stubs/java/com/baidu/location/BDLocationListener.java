package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener (closed vendor SDK): receives each fix.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
