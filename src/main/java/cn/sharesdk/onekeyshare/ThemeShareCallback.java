/*
 * Callback that receives each chosen platform with its share fields, keyed by name.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface ThemeShareCallback {
    public void doShare(HashMap<Platform, HashMap<String, Object>> shareMap);
}
