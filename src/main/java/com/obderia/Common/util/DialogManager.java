/*
 * Opens app-wide dialogs by starting dedicated dialog activities from the application context, so
 * callers need no Activity reference. Every method except createPopup first asks AppManager for
 * the current activity and returns early only when one exists and is finishing. Text dialogs carry
 * title, content, button labels, an optional pop type and cancelability as intent extras, while
 * the pop path and progress dismissal also post EventBus events.
 */
package com.obderia.Common.util;

import android.content.Intent;
import android.view.View;

import com.obderia.ObdeRiaApplication;
import com.obderia.Bean.RushDataBean;
import com.obderia.Common.event.LocationBean;
import com.obderia.Common.event.TimeBean;
import com.obderia.Common.session.AppManager;
import com.obderia.Control.DefaultDialog;
import com.obderia.Control.OrderdetailDialogActivity;
import com.obderia.Control.ProgressDialogActivity;
import com.obderia.View.CustomView.ConfirmPopup;

import de.greenrobot.event.EventBus;

public class DialogManager {
  /**
   * Created lazily on the first getInstance call and kept for the life of the process.
   */
  private static DialogManager instance = null;

  public static DialogManager getInstance() {
    if (instance == null) {
      instance = new DialogManager();
    }
    return instance;
  }

  private DialogManager() {
  }

  public void showDialog(String title, String negativeStr, boolean isCancelable) {
    // Content and the positive label are sent as null extras.
    startDefaultDialog(title, null, null, negativeStr, isCancelable);
  }

  public void showDialogWithPositive(String title, String positiveStr, String negativeStr,
      boolean isCancelable) {
    startDefaultDialog(title, null, positiveStr, negativeStr, isCancelable);
  }

  public void showDialogWithNegative(String title, String positiveStr, String negativeStr,
      String popType, boolean isCancelable) {
    // Routes through the pop path: null content, a popType extra, and a TimeBean event before
    // launch.
    startPopDialog(title, null, positiveStr, negativeStr, popType, isCancelable);
  }

  public void showPopDialog(String title, String content, String positiveStr, String negativeStr,
      String popType, boolean isCancelable) {
    startPopDialog(title, content, positiveStr, negativeStr, popType, isCancelable);
  }

  private void startDefaultDialog(String title, String content, String positiveStr,
      String negativeStr, boolean isCancelable) {
    // The guard is skipped when no activity is tracked, so a dialog still opens with no activity
    // in front.
    if (AppManager.getInstance().getCurrentActivity() != null
        && AppManager.getInstance().getCurrentActivity().isFinishing()) {
      return;
    }
    Intent intent = new Intent(ObdeRiaApplication.getInstance(), DefaultDialog.class);
    intent.putExtra("title", title);
    intent.putExtra("content", content);
    intent.putExtra("positiveStr", positiveStr);
    intent.putExtra("negativeStr", negativeStr);
    intent.putExtra("isCancelable", isCancelable);
    // Starting an activity from the application context rather than from an Activity requires
    // FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ObdeRiaApplication.getInstance().startActivity(intent);
  }

  private void startPopDialog(String title, String content, String positiveStr, String negativeStr,
      String popType, boolean isCancelable) {
    if (AppManager.getInstance().getCurrentActivity() != null
        && AppManager.getInstance().getCurrentActivity().isFinishing()) {
      return;
    }
    // The event is posted before the intent is built, on every pop dialog but not on default or
    // edit dialogs.
    EventBus.getDefault().post(new TimeBean());
    Intent intent = new Intent(ObdeRiaApplication.getInstance(), DefaultDialog.class);
    intent.putExtra("title", title);
    intent.putExtra("content", content);
    intent.putExtra("positiveStr", positiveStr);
    intent.putExtra("negativeStr", negativeStr);
    intent.putExtra("popType", popType);
    intent.putExtra("isCancelable", isCancelable);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ObdeRiaApplication.getInstance().startActivity(intent);
  }

  public void showEditDialog(String title, String content, String positiveStr, String negativeStr,
      String popType, boolean isShowEt, boolean isCancelable) {
    if (AppManager.getInstance().getCurrentActivity() != null
        && AppManager.getInstance().getCurrentActivity().isFinishing()) {
      return;
    }
    Intent intent = new Intent(ObdeRiaApplication.getInstance(), DefaultDialog.class);
    intent.putExtra("title", title);
    intent.putExtra("content", content);
    intent.putExtra("positiveStr", positiveStr);
    intent.putExtra("negativeStr", negativeStr);
    intent.putExtra("popType", popType);
    // Only this path sets the showEditText extra; the other dialog paths omit it.
    intent.putExtra("showEditText", isShowEt);
    intent.putExtra("isCancelable", isCancelable);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ObdeRiaApplication.getInstance().startActivity(intent);
  }

  public void showOrderDetail(RushDataBean data, int type) {
    if (AppManager.getInstance().getCurrentActivity() != null
        && AppManager.getInstance().getCurrentActivity().isFinishing()) {
      return;
    }
    Intent intent = new Intent(ObdeRiaApplication.getInstance(), OrderdetailDialogActivity.class);
    // RushDataBean is passed as an extra, so it must be Serializable or Parcelable for putExtra to
    // accept it.
    intent.putExtra("data", data);
    intent.putExtra("type", type);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ObdeRiaApplication.getInstance().startActivity(intent);
  }

  public void showProgress(int type) {
    if (AppManager.getInstance().getCurrentActivity() != null
        && AppManager.getInstance().getCurrentActivity().isFinishing()) {
      return;
    }
    Intent intent = new Intent(ObdeRiaApplication.getInstance(), ProgressDialogActivity.class);
    intent.putExtra("type", type);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ObdeRiaApplication.getInstance().startActivity(intent);
  }

  public void dismissProgress() {
    if (AppManager.getInstance().getCurrentActivity() != null
        && AppManager.getInstance().getCurrentActivity().isFinishing()) {
      return;
    }
    // Dismissal starts no activity; it only posts a LocationBean on the default EventBus, behind
    // the same finishing guard.
    EventBus.getDefault().post(new LocationBean());
  }

  public ConfirmPopup createPopup(View anchor, View.OnClickListener l, String cargoType,
      boolean highlightConfirm) {
    // showBelow is called before returning, so the caller receives the popup already placed at the
    // anchor.
    ConfirmPopup popup = new ConfirmPopup(l, cargoType, highlightConfirm);
    popup.showBelow(anchor);
    return popup;
  }
}
