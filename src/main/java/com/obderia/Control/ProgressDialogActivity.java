/*
 * Full-screen progress screen whose layout and behaviour depend on the "type" extra: 0 and 2 share
 * a layout and 0 closes on tap, 1 uses another layout, and 3 runs a 15-step countdown while
 * waiting for a grab result. It is registered with EventBus from onCreate to onDestroy. A
 * RouteBean or LocationBean event closes it, and a GridPoint event shows the type 3 outcome and
 * hands a delayed message to delayHandler. The back key is swallowed.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Common.event.GridPoint;
import com.obderia.Common.event.LocationBean;
import com.obderia.Common.event.RouteBean;
import com.obderia.Common.util.OnCountdownCallback;
import com.obderia.Common.util.TextCountdown;

import de.greenrobot.event.EventBus;

public class ProgressDialogActivity extends FragmentActivity implements OnCountdownCallback {

    /**
     * Created and started only for type 3; it stays null otherwise, which onDestroy checks.
     */
    TextCountdown countDownTimer;
    TextView titleText;
    TextView messageText;
    ImageView statusIcon;
    public int orderId;
    int dialogType = 0;
    /**
     * Set once a grab result arrives, so that onComplete no longer closes the screen.
     */
    boolean resultShown = false;

    Handler delayHandler = new ProgressDialogHandler(
            this, Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent; the layout switch has cases only for 0 to 3.
        dialogType = getIntent().getIntExtra("type", -1);
        // Registration here pairs with unregistration in onDestroy, so event delivery spans the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        int contentView = 0;
        switch (dialogType) {
            case 0:
            case 2:
                contentView = R.layout.progress_dialog2;
                break;
            case 3:
                contentView = R.layout.progress_dialog3;
                break;
            case 1:
                contentView = R.layout.progress_dialog;
                break;
        }
        setContentView(contentView);
        initView();
    }

    private void initView() {
        switch (dialogType) {
            case 0:
                RelativeLayout content = (RelativeLayout) findViewById(R.id.progress_dialog_content);
                content.setOnClickListener(new ProgressDialogCloseListener(this));
                break;

            case 3:
                titleText = (TextView) findViewById(R.id.progress_title);
                messageText = (TextView) findViewById(R.id.progress_message);
                statusIcon = (ImageView) findViewById(R.id.progress_status_icon);
                // Counts down on titleText from 15 in steps of 1; this activity is its callback,
                // so onComplete runs when it ends.
                countDownTimer = new TextCountdown(titleText, "15s", null, "s", 15, 1);
                countDownTimer.setCallback(this);
                countDownTimer.start();
                break;
        }
    }

    /**
     * The isFinishing check keeps a repeated event from calling finish twice; the close uses a
     * fade-in with the hold animation.
     */
    public void onEventMainThread(RouteBean data) {
        if (!isFinishing()) {
            this.finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the countdown so that onComplete cannot call finish after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void onEventMainThread(LocationBean data) {
        if (!isFinishing()) {
            this.finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning false without calling super means the default back handling never starts, so
        // the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onComplete() {
        // resultShown is set once a grab result arrives. The countdown then cannot close the screen
        // while the result is shown and its delayed message is pending.
        if (!resultShown) {
            this.finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        }
    }

    /**
     * row 1 means success, with column carrying the order id, and row 2 means the order was taken.
     * The views used here are bound only for type 3, so the other types ignore the event.
     */
    public void onEventMainThread(GridPoint gp) {
        if (dialogType != 3) {
            return;
        }
        // Set before the views change, so a countdown that ends during the 2000 ms delay leaves
        // the result on screen. A row other than 1 or 2 also sets it but schedules nothing.
        resultShown = true;
        switch (gp.row) {
            case 1:
                messageText.setText("恭喜您，抢单成功");
                messageText.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                // The order ID comes from column and goes to delayHandler as msg.obj with what 1
                // after 2000 ms.
                orderId = gp.column;
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = orderId;
                delayHandler.sendMessageDelayed(msg, 2000L);
                break;
            case 2:
                messageText.setText("很抱歉，被人抢走了");
                titleText.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.taken_icon);
                statusIcon.setVisibility(View.VISIBLE);
                // Reuses the msg variable declared in case 1, since a switch body is one scope;
                // here it carries only what 2.
                msg = Message.obtain();
                msg.what = 2;
                delayHandler.sendMessageDelayed(msg, 2000L);
                break;
        }
    }
}
