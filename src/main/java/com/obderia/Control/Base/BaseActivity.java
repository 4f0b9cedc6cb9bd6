/*
 * Common base for the app's screens. onCreate registers each activity with AppManager, as the
 * current one and on its stack, and with EventBus; onDestroy undoes both, and onResume marks it
 * current again and reports the page to MobclickAgent. It also offers shared helpers: messages as
 * a Snackbar or Toast, a progress dialog, hiding the keyboard on taps outside a focused EditText,
 * and error-code handling that can schedule a logout through handler. Subclasses override the
 * empty hooks and callbacks they need.
 */
package com.obderia.Control.Base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Bean.IntentBean;
import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Bean.RushDataBean;
import com.obderia.Common.event.RouteBean;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.IndexActivity;
import com.obderia.Control.ResultCallback;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class BaseActivity extends FragmentActivity implements ResultCallback {
    /**
     * Always holds this base class's name, not the subclass's, because it reads
     * BaseActivity.class.
     */
    protected final String className = BaseActivity.class.getName();

    /**
     * Assigned only by setTitleText. showSnackbar and showNetworkError use it as the Snackbar
     * anchor and choose another path when it is null.
     */
    TextView titleView;
    /**
     * Bound to the main looper, so delayed messages such as the logout sent from handleErrorCode
     * run on the UI thread.
     */
    public Handler handler = new ActivityMessageHandler(this, Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is added, which is why it comes right
        // after super and before a subclass calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppManager.getInstance().setCurrentActivity(this);
        AppManager.getInstance().push(this);
        // EventBus finds onEventMainThread(RouteBean) below as this activity's subscriber method.
        EventBus.getDefault().register(this);
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Hooks a screen overrides and calls from its own onCreate, after its setContentView.
     */
    public void initViews() {
    }

    public void setListeners() {
    }

    public void initData() {
    }

    /**
     * Because super is skipped, views and fragments are not restored after the activity is
     * recreated, so screens must rebuild their state from the intent and fresh data.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        //不调用super，不保存实例状态
    }

    /**
     * Sets titleView to null when the layout has no R.id.title, so later messages use a Toast or
     * the focused view instead.
     */
    public void setTitleText(String title) {
        //setContentView都必须先调用
        titleView = (TextView)findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().remove(this);
    }

    /**
     * Reads the IntentBean stored under the intentKey string resource. Callers never get null:
     * they get an empty bean when the extra is absent.
     */
    public Object getIntentBean() {
        IntentBean intentBean = getIntent().getParcelableExtra(getResources().getString(R.string.intentKey));
        return intentBean == null ? new IntentBean() : intentBean;
    }

    /**
     * A non-null view gets a long Snackbar with a retry action and white text. A null view gets a
     * short Toast on the application context.
     */
    public void showMessage(String message, View view) {
        if (view != null) {
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                    .setAction(getResources().getString(R.string.retryTitle),new SnackbarActionListener(this));
            // snackbar_text is the support library's id for the Snackbar's message view.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white));
            snackbar.show();
        }
        else {
            Toast.makeText(ObdeRiaApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null or empty messages are ignored. Otherwise it behaves like showMessage anchored on
     * titleView, with its own retry listener.
     */
    public void showSnackbar(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (titleView != null) {
                Snackbar snackbar = Snackbar.make(titleView, message, Snackbar.LENGTH_LONG)
                        .setAction(getResources().getString(R.string.retryTitle), new SnackbarRetryListener(this));
                TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.white));
                snackbar.show();
            }
            else {
                Toast.makeText(ObdeRiaApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * IndexActivity gets progress style 0 and every other screen style 2. Hiding uses one dismiss
     * call regardless of style.
     */
    public void showLoading(boolean isShow) {
        if (isShow) {
            if (this instanceof IndexActivity) {
                DialogManager.getInstance().showProgress(0);
            }
            else {
                DialogManager.getInstance().showProgress(2);
            }
        }
        else {
            DialogManager.getInstance().dismissProgress();
        }
    }

    /**
     * Anchors on the title when there is one, otherwise on the focused view. If neither exists,
     * getCurrentFocus returns null and showMessage shows a Toast.
     */
    public void showNetworkError() {
        if (titleView != null) {
            showMessage(ResourceUtil.getString(R.string.networkError), titleView);
        }
        else {
            showMessage(ResourceUtil.getString(R.string.networkError), getCurrentFocus());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides once per tap. The event is always
        // passed to super, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            //点击EditText以外的区域时收起键盘
            if (isOutsideEditText(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies strictly outside its
     * window rectangle. Example: an EditText at (20, 100) sized 200 by 50 spans x 20 to 220 and y
     * 100 to 150, so a touch at (250, 120) gives true and one at (100, 120) gives false.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取当前视图在窗口中的坐标
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // Having no focus, or focus on a view that is not an EditText, counts as inside, so the
        // keyboard is left alone.
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean isFinishingSafe() {
        return isFinishing();
    }

    /**
     * FragmentDialogManager is a shared instance, so it is pointed at this activity before each
     * dialog. A null bean shows nothing.
     */
    public void showRushData(RushDataBean rushDataBean, int controlType) {
        if (rushDataBean != null) {
            FragmentDialogManager.getInstance().setActivity(this);
            FragmentDialogManager.getInstance().showOrderDetailDialog(rushDataBean, controlType);
        }
    }

    /**
     * Returns false for any code of 1000 or more except 9004, and true otherwise. Examples: 500
     * and 9004 give true, while 1003 and 1500 give false. The 1003 branch ends the same way as the
     * general one below it.
     */
    public boolean handleErrorCode(int errorCode) {
        if (errorCode == 9004) {
            //账号在其他地方登录，延迟后回到登录页
            if (UserSession.getInstance().isLoggedIn()) {
                Toast.makeText(ObdeRiaApplication.getAppContext(), "用户已在其他地方登陆", Toast.LENGTH_SHORT).show();
                Message msg = Message.obtain();
                msg.what = 1;
                // One second later, ActivityMessageHandler case 1 performs the logout. If this
                // activity is finishing by then, nothing happens.
                handler.sendMessageDelayed(msg, 1000);
            }
        }
        else if (errorCode == 1003) {
            return false;
        }
        else if (errorCode >= 1000) {
            return false;
        }
        return true;
    }

    public void onStatusChanged(int status) {

    }

    public void onStatusChangedWithMessage(int status, String value) {

    }

    /**
     * ResultCallback dialog buttons have no effect unless a screen overrides these.
     */
    @Override
    public void onPositiveClick(String popType, String input) {

    }

    @Override
    public void onNegativeClick(String popType, String input) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the concrete subclass name, so each screen is reported separately.
        // onPause ends the same page name.
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
        // Set again on every resume so that a screen someone returns to becomes the current one
        // again.
        AppManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The calls run in the reverse order of onResume: the session pause comes first, then the
        // page end.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    /**
     * Any RouteBean posted on EventBus closes each open BaseActivity that does not override this
     * and is not already finishing, on the main thread.
     */
    public void onEventMainThread(RouteBean routeBean) {
        if (!isFinishingSafe()) {
            finish();
        }
    }

    /**
     * Returns null by default for screens that supply no option list or custom view.
     */
    public ArrayList<NormalViewOptionBean> getViewOptions() {
        return null;
    }

    public View getCustomView(int position) {
        return null;
    }
}
