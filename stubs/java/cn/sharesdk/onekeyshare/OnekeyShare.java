package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Stand-in for ShareSDK's OnekeyShare UI (vendor source, not in this project, that drives the
 * closed ShareSDK). It keeps what is set; show() shares, on the main looper, as if WeChat were
 * picked: the button listener is told the pick, then the callback gets onComplete with the
 * values shared, or onError while the system property stub.share.fail is "true".
 */
public class OnekeyShare {
    /** The platform show() shares to: the list has no user to pick one. */
    static final String PLATFORM = "Wechat";
    /** ShareSDK's action code of a share. */
    static final int ACTION_SHARE = 9;

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;
    private PlatformListFakeActivity.OnShareButtonClickListener buttonListener;

    public void disableSSOWhenAuthorize() {
    }

    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setTitleUrl(String url) {
        params.put("titleUrl", url);
    }

    public void setSiteUrl(String url) {
        params.put("siteUrl", url);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setImageUrl(String url) {
        params.put("imageUrl", url);
    }

    /** The code the classic theme's title view shows. */
    public void setUserCode(String code) {
        params.put("userCode", code);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Ignored here, as are the notification and theme; in ShareSDK they change how the share
     * dialog looks.
     */
    public void setDialogMode() {
    }

    public void setTheme(OnekeyShareTheme theme) {
    }

    public void setOnShareButtonClickListener(PlatformListFakeActivity.OnShareButtonClickListener listener) {
        buttonListener = listener;
    }

    /**
     * No dialog is shown here and nothing is sent to any platform; ShareSDK's show opens the
     * platform list and shares to the one the user picks.
     */
    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Platform platform = new Platform(PLATFORM);
                List<Object> picked = new ArrayList<>();
                picked.add(platform);
                if (buttonListener != null) buttonListener.onClick(null, picked);
                if (callback != null && Boolean.getBoolean("stub.share.fail")) {
                    callback.onError(platform, ACTION_SHARE, new IllegalStateException("share failed"));
                } else if (callback != null) {
                    callback.onComplete(platform, ACTION_SHARE, new HashMap<>(params));
                }
            }
        });
    }
}
