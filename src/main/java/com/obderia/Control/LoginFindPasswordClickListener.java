/*
 * Opens the find-password screen when the bound view is clicked, launching it through the login
 * activity's startIntent helper.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class LoginFindPasswordClickListener
    implements View.OnClickListener
{

    final LoginActivity activity;

    LoginFindPasswordClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startIntent(new Intent(activity, FindPasswordActivity.class));
    }
}
