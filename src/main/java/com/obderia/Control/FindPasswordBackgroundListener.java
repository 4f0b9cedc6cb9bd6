/*
 * Finish callback that resets the background of the activity's send-code button once it is
 * notified.
 */
package com.obderia.Control;

import com.obderia.Common.util.OnFinishListener;

class FindPasswordBackgroundListener implements OnFinishListener {
    final FindPasswordActivity activity;

    FindPasswordBackgroundListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The button may still be null when the callback fires; in that case nothing changes.
        if (activity.sendCodeButton != null) {
            activity.sendCodeButton.setBackgroundResource(2130837580);
        }
    }
}
