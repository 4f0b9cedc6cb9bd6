/*
 * When the finish callback fires, resets the SMS button's background to the blue drawable, and
 * skips this while smsButton is null.
 */
package com.obderia.Control;

import com.obderia.Common.util.OnFinishListener;
import com.obderia.R;

class RegisterBackgroundListener implements OnFinishListener {

    final RegisterActivity activity;

    RegisterBackgroundListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.smsButton != null) {
            activity.smsButton.setBackgroundResource(R.drawable.btn_blue);
        }
    }
}
