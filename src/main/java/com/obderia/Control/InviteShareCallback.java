package com.obderia.Control;

import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.callback.ShareCallback;

class InviteShareCallback
    implements ShareCallback
{

    final InviteShareClickListener listener;

    InviteShareCallback(InviteShareClickListener inviteshareclicklistener)
    {
        listener = inviteshareclicklistener;
    }

    /**
     * A failed share shows a message anchored to the share button.
     */
    @Override
    public void onFailure()
    {
        listener.activity.showMessage(ResourceUtil.getString(0x7f050125), listener.activity.shareButton);
    }

    /**
     * Nothing happens when sharing starts.
     */
    @Override
    public void onStart()
    {
    }

    /**
     * A finished share shows a message anchored to the share button.
     */
    @Override
    public void onSuccess()
    {
        listener.activity.showMessage(ResourceUtil.getString(0x7f050123), listener.activity.shareButton);
    }
}
