/*
 * Receives the application's heartbeat ticks and hands each one to ObdeRiaApplication.onHeartbeat,
 * so the distance check runs on the main looper the application passes in.
 */
package com.obderia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class HeartbeatHandler extends Handler {
   final ObdeRiaApplication app;

   HeartbeatHandler(ObdeRiaApplication app, Looper looper) {
      super(looper);
      this.app = app;
   }

   @Override
   public void handleMessage(Message message) {
      // Every message, whatever its what, runs onHeartbeat on this handler's looper.
      this.app.onHeartbeat();
   }
}
