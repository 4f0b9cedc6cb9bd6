/*
 * Callback for the getCargoView request made when a new-cargo push arrives; owner is the handler
 * that sent it and is not read here. Failure, and success with a CargoViewBean, both set the
 * string stored under the last account key to empty.
 */
package com.obderia;

import com.obderia.Common.session.RushDataMapper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Common.util.VibratorUtil;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.shipper.CargoViewBean;

class CargoViewResponse implements OnAsyncHttpResponse {
   final CargoMessageHandler owner;

   CargoViewResponse(CargoMessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onFailure(int code, String msg) {
      PrefsStore.getDefault().saveString(ObdeRiaApplication.getAppContext(), UserSession.getInstance().getLastAccount(), "");
      // Only code 1019 shows the server message in a dialog; other failures are silent.
      if(code == 1019) {
         DialogManager.getInstance().showDialog(msg, "确认", true);
      }

   }

   @Override
   public void onSuccess(int code, Object data) {
      // Data that is not a CargoViewBean, null included, is ignored and the stored string is left
      // as it was.
      if(data instanceof CargoViewBean) {
         // Vibrates for 15000 ms, then keeps the bean in pushedCargo, which ConfirmHoldResponse
         // reads once the hold is confirmed.
         VibratorUtil.vibrate(15000L);
         ObdeRiaApplication.pushedCargo = (CargoViewBean)data;
         DialogManager.getInstance().showOrderDetail(RushDataMapper.getInstance().convertToRushData(data), 1);
         PrefsStore.getDefault().saveString(ObdeRiaApplication.getAppContext(), UserSession.getInstance().getLastAccount(), "");
      }

   }
}
