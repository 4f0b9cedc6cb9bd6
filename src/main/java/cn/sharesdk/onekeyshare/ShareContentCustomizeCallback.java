package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

/**
 * 自定义分享内容回调
 * 
 */
public interface ShareContentCustomizeCallback {
	/**
	 * 自定义的回调方法
	 *
	 * @param platform 点击分享的平台对象
	 * @param paramsToShare 分享的内容
	 */
	public void onShare(Platform platform, ShareParams paramsToShare);
}
