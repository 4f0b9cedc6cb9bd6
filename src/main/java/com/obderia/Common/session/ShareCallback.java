/*
 * Passes ShareSDK results on to the caller's ShareResultListener. A null listener is ignored. A
 * successful share through the short-message platform is not reported as complete, while errors
 * and cancels are always passed on.
 */
package com.obderia.Common.session;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.system.text.ShortMessage;

import com.obderia.Control.listener.ShareResultListener;

import java.util.HashMap;

//使用callback来回调主界面
    class ShareCallback implements PlatformActionListener {
        final ShareManager outer;
        final ShareResultListener listener;

        ShareCallback(ShareManager outer, ShareResultListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (listener != null) {
                // For example, a completed SMS share calls nothing, whereas any other platform
                // calls onComplete.
                if (!ShortMessage.NAME.equals(platform.getName())) {
                    listener.onComplete();
                }
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
