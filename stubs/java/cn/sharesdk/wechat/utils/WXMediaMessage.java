package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WeChat WXMediaMessage (closed vendor SDK): a message and its media
 * object.
 */
public class WXMediaMessage {
    public Object mediaObject;
}
