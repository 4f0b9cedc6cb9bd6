package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's WeChat WechatHandlerActivity (closed vendor SDK): the activity WeChat
 * calls back; with no WeChat here nothing calls it, and the subclass's handlers stay its own.
 */
public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
