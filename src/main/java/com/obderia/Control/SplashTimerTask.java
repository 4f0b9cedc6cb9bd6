/*
 * Splash timer tick that toggles the activity's canSkip flag. While the flag is set, it clears it
 * and sends message 1 to loginHandler; otherwise it sets it, sends message 2 and cancels itself.
 */
package com.obderia.Control;

import android.os.Message;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
    final AppStartActivity activity;

    SplashTimerTask(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Trace: starting true, the first tick sends 1 and the second sends 2 and stops; starting
        // false, the first tick sends 2 and stops.
        if (activity.canSkip) {
            activity.canSkip = false;
            Message message = new Message();
            message.what = 1;
            activity.loginHandler.sendMessage(message);
        } else {
            activity.canSkip = true;
            Message message = new Message();
            message.what = 2;
            activity.loginHandler.sendMessage(message);
            cancel();
        }
    }
}
