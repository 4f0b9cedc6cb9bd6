/*
 * Click handler that closes the DefaultDialog it was built with by calling its finish method.
 */
package com.obderia.Control;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final DefaultDialog dialog;

    DialogCloseListener(DefaultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.finish();
    }
}
