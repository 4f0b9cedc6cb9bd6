/*
 * Callback for loading the current cargo: success marks the cargo active and tracked and stores
 * the bean, while failure may schedule a retry.
 */
package com.obderia;

import android.os.Message;

import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.shipper.CargoViewBean;

final class CargoViewLoadResponse implements OnAsyncHttpResponse {
   @Override
   public void onFailure(int code, String msg) {
      // retry after a delay while no cargo has been loaded yet
      if(code < 1000 && ObdeRiaApplication.currentCargo == null) {
         // Codes below 1000 send what 1 to reloadHandler after 3000 ms; codes of 1000 and up, or a
         // cargo already loaded, end here with no retry.
         Message retry = Message.obtain();
         retry.what = 1;
         ObdeRiaApplication.reloadHandler.sendMessageDelayed(retry, 3000L);
      }

   }

   @Override
   public void onSuccess(int code, Object data) {
      ObdeRiaApplication.cargoActive = true;
      ObdeRiaApplication.cargoTracking = true;
      // data must be a CargoViewBean, or the cast throws.
      ObdeRiaApplication.setCurrentCargo((CargoViewBean)data);
   }
}
