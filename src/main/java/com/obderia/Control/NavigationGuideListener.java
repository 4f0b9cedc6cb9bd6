/*
 * Listens to route guidance: an other-action notification of type 0 is logged under the activity's
 * tag, and the end of guidance finishes the navigation activity.
 */
package com.obderia.Control;

import android.util.Log;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

class NavigationGuideListener
    implements BNRouteGuideManager.OnNavigationListener
{

    final NavigationActivity activity;

    NavigationGuideListener(NavigationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void notifyOtherAction(int i, int j, int k, Object obj)
    {
        if(i == 0)
            Log.i(activity.tag, "notifyOtherAction actionType = " + i + ",\u5BFC\u822A\u5230\u8FBE\u76EE\u7684\u5730\uFF01");
    }

    @Override
    public void onNaviGuideEnd()
    {
        activity.finish();
    }
}
