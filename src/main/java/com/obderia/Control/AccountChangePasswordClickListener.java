/*
 * Opens the change-password screen when the bound view is clicked, launching it through the
 * account settings activity's own startIntent helper.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class AccountChangePasswordClickListener
    implements View.OnClickListener
{

    final AccountSettingActivity activity;

    AccountChangePasswordClickListener(AccountSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startIntent(new Intent(activity, ChangePasswordActivity.class));
    }
}
