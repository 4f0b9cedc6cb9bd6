/*
 * Implements press-back-twice-to-exit for one activity: the first back press sets a pending flag,
 * shows a hint toast and schedules ResetExitRunnable on the main looper two seconds later to clear
 * the flag. A second press inside that window exits through AppManager, and other keys are
 * reported as unhandled.
 */
package com.obderia.Common.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obderia.Common.session.AppManager;
import com.obderia.R;

public class DoubleBackExit {
  boolean exitPending;
  private final Activity activity;
  private Handler handler;
  private Runnable resetRunnable = new ResetExitRunnable(this);
  Toast toast;

  public DoubleBackExit(Activity activity) {
    this.activity = activity;
    handler = new Handler(Looper.getMainLooper());
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = true;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // a second back press within two seconds leaves the app
        if (exitPending) {
          handler.removeCallbacks(resetRunnable);
          if (toast != null)
            toast.cancel();
          // The second press cancels the pending reset and the hint before exiting.
          AppManager.getInstance().exitApp(activity);
        }
        else {
          exitPending = true;
          // The toast is created once and reused, so the reset runnable and the exit path both
          // cancel the same instance.
          if (toast == null)
            toast = Toast.makeText(activity, R.string.MainActivity_exit_hint, 2000);
          toast.show();
          handler.postDelayed(resetRunnable, 2000);
        }
        break;
      default:
        // Returning false lets the caller fall back to default handling for every key other than
        // back.
        result = false;
        break;
    }
    return result;
  }
}
