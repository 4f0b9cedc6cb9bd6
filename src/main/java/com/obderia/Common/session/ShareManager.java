/*
 * Lazily created singleton that builds and shows a ShareSDK OnekeyShare dialog. share passes
 * everything to shareInternal with a null siteUrl. shareInternal sets the title, text and URLs on
 * one OnekeyShare. It attaches a ShareCallback that reports results and a ShareClickListener that
 * rewrites text and image once a platform is chosen, then shows the dialog.
 */
package com.obderia.Common.session;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.R;

public class ShareManager {
    private static ShareManager instance;

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }
    public void share(String title, String content,String imagePath,String url,String shorMsg,com.obderia.Control.listener.ShareResultListener listener) {
        // siteUrl is always null from this entry point, so setUserCode receives null.
        shareInternal(title, content, imagePath, url, shorMsg,null, listener);

    }

    private void shareInternal(String title, String content,String imagePath,String url,String shorMsg, String siteUrl, com.obderia.Control.listener.ShareResultListener listener) {
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // 分享时Notification的图标和文字
            oks.setNotification(R.drawable.ic_launcher, ResourceUtil.getString(R.string.app_name));
            // title标题
            oks.setTitle(title);
            // text是分享文本
            oks.setText(content);
            // 标题的超链接
            oks.setTitleUrl(url);

            //使用callback来回调主界面
            oks.setCallback(new ShareCallback(this,listener));
            // The same url is used as the title link, site URL and share URL.
            oks.setSiteUrl(url);
            oks.setUrl(url);
            oks.setUserCode(siteUrl);
            oks.setDialogMode();
            oks.setTheme(OnekeyShareTheme.CLASSIC);
            // The listener holds this same oks, so text or image changes it makes after a platform
            // is chosen apply to the share that follows.
            oks.setOnShareButtonClickListener(new ShareClickListener(this,shorMsg, oks,content,imagePath));
        // The dialog is shown with the application context, not an activity context.
        oks.show(ObdeRiaApplication.getContext());
    }
}
