/*
 * Handles the invite share button. When a share URL is present, it hands a fixed title, the share
 * image, the URL and a message text to the share manager, with a callback that reports the
 * outcome; otherwise it shows why sharing cannot start.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.ShareManager;

class InviteShareClickListener
    implements View.OnClickListener
{

    final InviteShareActivity activity;

    InviteShareClickListener(InviteShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.shareUrl != null)
        {
            // The body text is a fixed string, then the URL, then a fixed suffix.
            ShareManager.getInstance().share("\u8BA9\u8D27\u8FD0\u66F4\u9AD8\u6548", "", activity.shareImg, activity.shareUrl, "\u5FEB\u8FD0\u901A\u4E3A\u60A8\u63D0\u4F9B\u4E0A\u95E8\u66F4\u5FEB\u3001\u4EF7\u683C\u66F4\u4F4E\u3001\u670D\u52A1\u66F4\u597D\u3001\u8D27\u8FD0\u66F4\u9AD8\u6548\u7684\u8D27\u8FD0\u670D\u52A1\uFF0C\u5FEB\u6765\u4E0B\u8F7D\u4F53\u9A8C\u5427\uFF01" + activity.shareUrl + "\uFF08\u4E0B\u8F7D\u94FE\u63A5\uFF09", new InviteShareCallback(this));
            return;
        }
        // With no URL, a working network shows a fixed message at the share button, and no network
        // shows the generic network error.
        if(NetworkHelper.getInstance().isNetworkAvailable())
            activity.showMessage("URL \u83B7\u53D6\u5931\u8D25", activity.shareButton);
        else
            activity.showNetworkError();
    }
}
