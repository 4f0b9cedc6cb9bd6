/*
 * Handles the confirmHold reply started by CargoMessageHandler case 2 and dismisses the progress
 * shown there on either outcome. On success the cargo kept in pushedCargo becomes the current one,
 * and WaitRecvOrDeliveryActivity opens for cargoId with type 2. On failure, codes 4003 and 1019
 * get a confirm dialog and other codes above 1000 get a snackbar.
 */
package com.obderia;

import android.content.Intent;

import com.obderia.Common.event.MenuBean;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Control.Base.BaseActivity;
import com.obderia.Control.WaitRecvOrDeliveryActivity;
import com.business.model.OnAsyncHttpResponse;

import de.greenrobot.event.EventBus;

class ConfirmHoldResponse implements OnAsyncHttpResponse {
   final String cargoId;
   final CargoMessageHandler owner;

   ConfirmHoldResponse(CargoMessageHandler owner, String cargoId) {
      this.owner = owner;
      this.cargoId = cargoId;
   }

   @Override
   public void onFailure(int code, String msg) {
      DialogManager.getInstance().dismissProgress();
      // For 4003 and 1019, FragmentDialogManager is first pointed at the current activity; other
      // codes of 1000 and below show nothing.
      if(code != 4003 && code != 1019) {
         if(code > 1000) {
            ((BaseActivity)AppManager.getInstance().getCurrentActivity()).showSnackbar(msg);
         }
      } else {
         FragmentDialogManager.getInstance().setActivity(AppManager.getInstance().getCurrentActivity());
         FragmentDialogManager.getInstance().showConfirm(msg, null, true);
      }
   }

   @Override
   public void onSuccess(int i, Object dataBean) {
      // pushedCargo must have been set by CargoViewResponse before this runs, since its cargoId is
      // read here.
      ObdeRiaApplication.currentCargoId = ObdeRiaApplication.pushedCargo.cargoId;
      ObdeRiaApplication.setCurrentCargo(ObdeRiaApplication.pushedCargo);
      DialogManager.getInstance().dismissProgress();
      // MenuBean is posted before the new activity starts.
      EventBus.getDefault().post(new MenuBean());
      Intent intent = new Intent(AppManager.getInstance().getCurrentActivity(), WaitRecvOrDeliveryActivity.class);
      // The extra uses the cargoId this callback was built with, while currentCargoId above comes
      // from pushedCargo.
      intent.putExtra("cargoId", this.cargoId);
      intent.putExtra("type", 2);
      AppManager.getInstance().getCurrentActivity().startActivity(intent);
   }
}
