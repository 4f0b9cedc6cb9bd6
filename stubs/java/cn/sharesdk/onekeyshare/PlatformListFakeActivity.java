package cn.sharesdk.onekeyshare;

import android.view.View;

import java.util.List;

/**
 * Stand-in for ShareSDK's OnekeyShare UI (vendor source not in this project): the platform list.
 */
public class PlatformListFakeActivity {

    /** Told which platforms were picked, before the share is sent. */
    public interface OnShareButtonClickListener {
        void onClick(View view, List<Object> checkedPlatforms);
    }
}
