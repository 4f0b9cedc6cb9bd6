package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's InitListener (closed vendor SDK): told when the engine is
 * ready.
 */
public interface InitListener {
    void onInit(int code);
}
