/*
 * On any message, reloads the cargo whose id is held in ObdeRiaApplication.currentCargoId; what
 * the message holds is ignored.
 */
package com.obderia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class CargoRefreshHandler extends Handler {
   CargoRefreshHandler(Looper looper) {
      super(looper);
   }

   @Override
   public void handleMessage(Message message) {
      ObdeRiaApplication.loadCargo(ObdeRiaApplication.currentCargoId);
   }
}
