/*
 * Dispatches cargo events on a given Looper by message.what. Case 1 parses a push payload, case 2
 * confirms holding a cargo, case 3 signs without a code, and case 4 checks a verification code
 * before confirming arrival. Cases 1 and 2 build a request holding a timestamp, the uid and a sign
 * from NetworkTool.getSign over the action name. They hand the reply to CargoViewResponse or
 * ConfirmHoldResponse, which get this handler as owner. Shared state lives in UserSession, in
 * AppManager's current activity and in ObdeRiaApplication, whose current activity is cast to
 * BaseActivity when errors are shown.
 */
package com.obderia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.FeedBean;
import com.obderia.Common.event.NameBean;
import com.obderia.Common.event.RatingBean;
import com.obderia.Common.event.RefreshHomeEvent;
import com.obderia.Common.event.TitleBean;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Control.Base.BaseActivity;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

final class CargoMessageHandler extends Handler {
   CargoMessageHandler(Looper looper) {
      super(looper);
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 1:
         // message.obj is cast to String, so a sender must put the push JSON text there;
         // titleBean.title is what gets parsed below.
         TitleBean titleBean = new TitleBean((String)message.obj);
         // Pushes are dropped unless a user is logged in and an activity is in front.
         if(UserSession.getInstance().isLoggedIn() && AppManager.getInstance().getCurrentActivity() != null) {
            try {
               // One payload is checked against each action in turn; a malformed payload or a
               // missing key lands in the catch below, which drops the push.
               JSONObject push = new JSONObject(titleBean.title);
               // New-cargo push: FeedBean is posted first, then the cargo view is fetched with a
               // request signed for getCargoView.
               if(Constants.pushCargo.equals(push.getString("action")) && UserSession.getInstance().isLoggedIn()) {
                  String cargoId = push.getString("cargoId");
                  JSONObject params = new JSONObject();
                  EventBus.getDefault().post(new FeedBean());

                  try {
                     long timestamp = System.currentTimeMillis();
                     params.put("timestamp", timestamp);
                     params.put("uid", UserSession.getInstance().getUserId());
                     // The sign covers uid, token, the action name and the same timestamp as a
                     // string, so the value sent and the value signed match; a timestamp of 1234
                     // is put as the number 1234 and signed as "1234".
                     params.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getCargoView", "" + timestamp));
                     params.put("cargoId", cargoId);
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }

                  // On success, CargoViewResponse vibrates, keeps the bean and shows the order
                  // detail.
                  ApiRequests.getCargoView(params, new CargoViewResponse(this));
               }

               // Status-update push: the raw payload is posted in a NameBean and the string stored
               // under the last account key is set to empty.
               if(Constants.updateCargoStatus.equals(push.getString("action"))) {
                  EventBus.getDefault().post(new NameBean(titleBean.title));
                  PrefsStore.getDefault().saveString(ObdeRiaApplication.getAppContext(), UserSession.getInstance().getLastAccount(), "");
               }

               // Payment push: a dialog shows shipperName and cargoAmount, with the amount in red
               // HTML font, then rating and home-refresh events are posted, the stored string is
               // set to empty, and the method returns.
               if(Constants.payCargo.equals(push.getString("action"))) {
                  JSONObject payment = new JSONObject(titleBean.title);
                  DialogManager.getInstance().showDialog("收到货主" + payment.getString("shipperName") + "的 <font  color=\"red\">" + payment.getString("cargoAmount") + "</font> 元", "确认", true);
                  EventBus.getDefault().post(new RatingBean());
                  EventBus.getDefault().post(new RefreshHomeEvent());
                  PrefsStore.getDefault().saveString(ObdeRiaApplication.getAppContext(), UserSession.getInstance().getLastAccount(), "");
                  return;
               }
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }
         // Reached when no user is logged in, no activity is in front, or the action is anything
         // other than payCargo.
         break;
      case 2:
         // message.obj is the cargoId to hold; the progress shown here is dismissed by
         // ConfirmHoldResponse on either outcome.
         String cargoId = (String)message.obj;
         DialogManager.getInstance().showProgress(3);
         JSONObject params = new JSONObject();

         try {
            long timestamp = System.currentTimeMillis();
            params.put("timestamp", timestamp);
            params.put("cargoId", cargoId);
            params.put("uid", UserSession.getInstance().getUserId());
            // Signed for confirmHold; the cargoId also goes to the callback, which opens the
            // detail screen with it.
            params.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "confirmHold", "" + timestamp));
         } catch (JSONException e) {
            e.printStackTrace();
         }

         ApiRequests.confirmHold(params, new ConfirmHoldResponse(this, cargoId));
         return;
      case 3:
         // Case 3 hands all of its work to the application's signWithoutCode.
         ObdeRiaApplication.getAppContext().signWithoutCode();
         return;
      case 4:
         // Without a network, an error is shown on the current activity, cast to BaseActivity, and
         // nothing is stored.
         if(!NetworkHelper.getInstance().isNetworkAvailable()) {
            ((BaseActivity)AppManager.getInstance().getCurrentActivity()).showNetworkError();
            return;
         }

         // The code is stored on the application before any check, even when it turns out empty or
         // is not needed.
         ObdeRiaApplication.getAppContext().verifyCode = (String)message.obj;
         // a verification code is only required when message signing is enabled
         if("1".equals(ObdeRiaApplication.getAppContext().orderInfo.isMessageSign) || "2".equals(ObdeRiaApplication.getAppContext().orderInfo.isMessageSign)) {
            // An empty or null code stops here with a snackbar on the current activity.
            if(TextUtils.isEmpty(ObdeRiaApplication.getAppContext().verifyCode)) {
               ((BaseActivity)AppManager.getInstance().getCurrentActivity()).showSnackbar("验证码不能为空");
               return;
            }

            // orderInfo.type "1" picks confirmLoadingArrival and any other value picks
            // confirmDeliveryArrival; type must be non-null, since equals is called on it.
            if(ObdeRiaApplication.getAppContext().orderInfo.type.equals("1")) {
               DialogManager.getInstance().showProgress(0);
               ObdeRiaApplication.getAppContext().confirmLoadingArrival();
               return;
            }

            DialogManager.getInstance().showProgress(0);
            ObdeRiaApplication.getAppContext().confirmDeliveryArrival();
            return;
         }
      // Any other isMessageSign value falls through to here, and case 4 does nothing more.
      default:
      }
   }
}
