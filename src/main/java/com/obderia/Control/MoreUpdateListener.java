/*
 * Receives the result of the update check for the more screen and either tells the user there is
 * nothing new or shows the update dialog.
 */
package com.obderia.Control;

import com.obderia.ObdeRiaApplication;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class MoreUpdateListener
    implements UmengUpdateListener
{

    final MoreActivity activity;

    MoreUpdateListener(MoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int i, UpdateResponse updateresponse)
    {
        // A null response, or one with no version, shows a fixed message; otherwise the update
        // dialog opens with the application context.
        if(updateresponse == null || updateresponse.version == null)
            activity.showMessage("\u5DF2\u7ECF\u662F\u6700\u65B0\u7248\u672C", activity.getCurrentFocus());
        else
            UmengUpdateAgent.showUpdateDialog(ObdeRiaApplication.getContext(), updateresponse);
        // The loading indicator is hidden in both cases.
        activity.showLoading(false);
    }
}
