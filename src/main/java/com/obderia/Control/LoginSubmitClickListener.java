package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;

class LoginSubmitClickListener
    implements View.OnClickListener
{

    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The checks run in this order: network, form, model initialization. Only when all three pass
     * does login run.
     */
    @Override
    public void onClick(View view)
    {
        if(NetworkHelper.getInstance().isNetworkAvailable())
        {
            if(activity.formValidator.validate())
            {
                // If the model is not initialized yet, it is initialized asynchronously with
                // retryHandler, and login is not called from here.
                if(NetworkHelper.getInstance().getInitialized())
                {
                    activity.login();
                    return;
                } else
                {
                    NetworkHelper.getInstance().initModelAsync(activity.retryHandler);
                    return;
                }
            }
            // index 1 and 2 each pick one of two messages. emptyFlag 1 selects the first and
            // any other value the second. Other fields return silently.
            switch(activity.formValidator.index)
            {
            default:
                return;

            case 1:
                if(activity.formValidator.emptyFlag == 1)
                {
                    activity.showMessage("\u8D26\u53F7\u4E0D\u80FD\u4E3A\u7A7A", activity.getCurrentFocus());
                    return;
                } else
                {
                    activity.showMessage("\u8D26\u53F7\u683C\u5F0F\u4E0D\u5BF9", activity.getCurrentFocus());
                    return;
                }

            // index 2 leaves the switch and is handled by the block below.
            case 2:
                break;
            }
            if(activity.formValidator.emptyFlag == 1)
            {
                activity.showMessage("\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A", activity.getCurrentFocus());
                return;
            } else
            {
                activity.showMessage("\u5BC6\u7801\u683C\u5F0F\u4E0D\u5BF9", activity.getCurrentFocus());
                return;
            }
        } else
        {
            activity.showNetworkError();
            return;
        }
    }
}
