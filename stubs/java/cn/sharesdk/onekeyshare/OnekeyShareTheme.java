package cn.sharesdk.onekeyshare;

/**
 * Stand-in for ShareSDK's OnekeyShare UI (vendor source not in this project): the look of the share
 * dialog.
 */
public enum OnekeyShareTheme {
    CLASSIC
}
