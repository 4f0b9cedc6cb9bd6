/*
 * Each timer tick sends an empty message with what 1 to the application's timerHandler, so the
 * work runs on that handler's thread, not the timer's.
 */
package com.obderia;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {
   final ObdeRiaApplication app;

   HeartbeatTask(ObdeRiaApplication app) {
      this.app = app;
   }

   @Override
   public void run() {
      this.app.timerHandler.sendEmptyMessage(1);
   }
}
