/*
 * Handles the logout button: with a network available it shows a confirmation dialog built from
 * three resource strings and a MoreLogoutCallback; without one it shows the network error.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.ResourceUtil;

class MoreLogoutClickListener
    implements View.OnClickListener
{

    final MoreActivity activity;

    MoreLogoutClickListener(MoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(NetworkHelper.getInstance().isNetworkAvailable())
        {
            // The dialog manager is a shared instance, so it is pointed at this activity before
            // the dialog is shown.
            FragmentDialogManager.getInstance().setActivity(activity);
            FragmentDialogManager.getInstance().showConfirmWithButtons(ResourceUtil.getString(0x7f0500d5), ResourceUtil.getString(0x7f050080), ResourceUtil.getString(0x7f050081), new MoreLogoutCallback(this), true);
            return;
        } else
        {
            activity.showNetworkError();
            return;
        }
    }
}
