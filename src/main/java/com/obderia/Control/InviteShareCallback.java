/*
 * Receives the outcome of an invite share and reports it on the invite activity, which it reaches
 * through the click listener that created it.
 */
package com.obderia.Control;

import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.listener.ShareResultListener;

class InviteShareCallback
    implements ShareResultListener
{

    final InviteShareClickListener listener;

    InviteShareCallback(InviteShareClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onComplete()
    {
        listener.activity.showMessage(ResourceUtil.getString(0x7f050125), listener.activity.shareButton);
    }

    /**
     * Nothing happens when sharing is cancelled.
     */
    @Override
    public void onCancel()
    {
    }

    @Override
    public void onError()
    {
        listener.activity.showMessage(ResourceUtil.getString(0x7f050123), listener.activity.shareButton);
    }
}
