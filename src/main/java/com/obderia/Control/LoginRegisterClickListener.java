/*
 * Opens the registration screen when the bound view is clicked, launching it through the login
 * activity's startIntent helper.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener
    implements View.OnClickListener
{

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startIntent(new Intent(activity, RegisterActivity.class));
    }
}
