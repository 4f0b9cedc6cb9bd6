/*
 * Dispatches numbered messages to steps of the navigation activity on the given looper. Codes 1,
 * 3, 4, 5, 7 and 8 drive the screen and the route; codes 2 and 6 and any unknown code are ignored.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

class NavigationHandler extends Handler
{

    final NavigationActivity activity;

    NavigationHandler(NavigationActivity activity, Looper looper)
    {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if(message.what == 1)
        {
            // Code 1 shows the activity's custom layer.
            activity.showCustomLayer();
        } else
        {
            if(message.what == 2)
                return;
            if(message.what == 3)
            {
                // Code 3 parses the activity's longitude and latitude strings into a new end node
                // with the destination address in BD09LL coordinates and resets the destination
                // while guiding; parseDouble throws on a null or non-numeric string.
                BNRoutePlanNode endNode = new BNRoutePlanNode(Double.parseDouble(activity.longitude), Double.parseDouble(activity.latitude), activity.destAddress, null, BNRoutePlanNode.CoordinateType.BD09LL);
                BNRouteGuideManager.getInstance().resetEndNodeInNavi(endNode);
                return;
            }
            if(message.what == 4)
            {
                // Code 4 shows the content and then starts the navigation module; code 5 shows the
                // content with a fixed failure snackbar instead.
                activity.showContent();
                activity.initNaviModule();
                return;
            }
            if(message.what == 5)
            {
                activity.showContent();
                activity.showSnackbar("\u5BFC\u822A\u5931\u8D25");
                return;
            }
            if(message.what == 6)
                return;
            if(message.what == 7)
            {
                // Code 7 starts route planning.
                activity.launchRoutePlan();
                return;
            }
            // Code 8 starts the navigation module only when the SDK reports it is already
            // initialized.
            if(message.what == 8 && BaiduNaviManager.isNaviInited())
                activity.initNaviModule();
        }
    }
}
