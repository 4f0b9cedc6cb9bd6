/*
 * Click listener that keeps a reference to its TabPageActivity; its onClick leaves both the
 * activity and the clicked view untouched.
 */
package com.obderia.Control.Base;

import android.view.View;

class TabPageClickListener implements View.OnClickListener {
    final TabPageActivity activity;

    TabPageClickListener(TabPageActivity tabPageActivity) {
        this.activity = tabPageActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
