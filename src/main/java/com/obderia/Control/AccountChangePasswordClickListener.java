package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class AccountChangePasswordClickListener
    implements View.OnClickListener
{

    final AccountSettingActivity activity;

    AccountChangePasswordClickListener(AccountSettingActivity accountsettingactivity)
    {
        activity = accountsettingactivity;
    }

    /**
     * Opens ChangePasswordActivity.
     */
    @Override
    public void onClick(View view)
    {
        activity.startIntent(new Intent(activity, ChangePasswordActivity.class));
    }
}
