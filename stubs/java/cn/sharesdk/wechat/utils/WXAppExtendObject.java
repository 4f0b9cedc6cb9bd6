package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WeChat WXAppExtendObject (closed vendor SDK): app data carried by a
 * message.
 */
public class WXAppExtendObject {
    public String extInfo;
}
