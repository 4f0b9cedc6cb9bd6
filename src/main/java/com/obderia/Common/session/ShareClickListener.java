/*
 * Runs when the user picks a platform in the share dialog and rewrites the OnekeyShare before it
 * sends. A short-message share gets the SMS text and its image URL cleared. Every other platform
 * gets the default content back and, when an image path exists, a timestamped image URL.
 */
package com.obderia.Common.session;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.PlatformListFakeActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.system.text.ShortMessage;

import java.util.List;

//作为智能短信的打开按钮时使用短信文本
    class ShareClickListener implements PlatformListFakeActivity.OnShareButtonClickListener {
        final ShareManager outer;
        final String smsText;
        final OnekeyShare oks;
        final String defText;
        final String imagePaths;

        ShareClickListener(ShareManager outer, String shorMsg, OnekeyShare oks,String content,String imagePaths) {
            this.outer = outer;
            this.smsText = shorMsg;
            this.oks = oks;
            this.defText = content;
            this.imagePaths = imagePaths;
        }

        @Override
        public void onClick(View view, List<Object> platform) {
            if (platform != null && platform.size() > 0) {
                // Only the first selected entry is checked, and only when it is a Platform;
                // otherwise oks is left unchanged.
                if (platform.get(0) instanceof Platform) {
                    String name = ((Platform) platform.get(0)).getName();
                    if (ShortMessage.NAME.equals(name)) {
                        // A null smsText leaves the text and image from the earlier setup in
                        // place.
                        if (smsText != null) {
                            oks.setText(smsText);
                            oks.setImageUrl("");

                        }
                    } else {
                        oks.setText(defText);
                        // Appends the current time in milliseconds, giving "a.png?time=" plus that
                        // number, so each click produces a different URL.
                        if(imagePaths != null && !"".equals(imagePaths)){
                            oks.setImageUrl(imagePaths+"?time="+System.currentTimeMillis());
                        }

                    }
                }
            }
        }
    }
