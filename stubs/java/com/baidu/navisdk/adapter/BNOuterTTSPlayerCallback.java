package com.baidu.navisdk.adapter;

/**
 * Stand-in for the Baidu navigation SDK's BNOuterTTSPlayerCallback (closed vendor SDK): the app's
 * own TTS player.
 */
public interface BNOuterTTSPlayerCallback {
}
