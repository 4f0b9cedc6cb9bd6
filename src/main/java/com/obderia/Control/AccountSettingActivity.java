/*
 * Shows the account settings screen. After the layout is set, it finds the views, attaches click
 * handlers to the phone row and the password text, and requests the user's info. The request
 * reports back through onSuccess or onFailure, which clear the loading state and, on success, fill
 * the phone field. A UrlBean passed to onEventMainThread also replaces that field. Every callback
 * stops early once the activity is finishing.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Common.event.UrlBean;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.BaseActivity;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.driver.DriverUserInfoBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSettingActivity extends BaseActivity implements OnAsyncHttpResponse {


    private RelativeLayout phoneLayout;

    TextView phoneText;
    private TextView passwordText;

    private void findViews() {
        phoneLayout = (RelativeLayout) findViewById(R.id.account_setting_phone_layout);
        phoneText = (TextView) findViewById(R.id.account_setting_phone_text);
        passwordText = (TextView) findViewById(R.id.account_setting_password_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before initViews and bindListeners, since both look views up by
        // id.
        setContentView(R.layout.activity_account_setting);
        initViews();

        bindListeners();

        setupPage();
    }

    /**
     * 根据业务逻辑给页面进行初始化
     */
    public void setupPage() {
        setTitleText(getResources().getString(R.string.account_setting_navigation_title));
        requestUserInfo();
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        findViews();
    }

    /**
     * Looks the two views up again by id into locals rather than reading the fields, so it does
     * not depend on initViews having run.
     */
    public void bindListeners() {

        RelativeLayout phoneLayout = (RelativeLayout) findViewById(R.id.account_setting_phone_layout);
        phoneLayout.setOnClickListener(new ReferrerClickListener(this));

        TextView passwordTextView = (TextView) findViewById(R.id.account_setting_password_text);
        passwordTextView.setOnClickListener(new AccountChangePasswordClickListener(this));

    }

    /**
     * 网络请求用户信息
     */
    public void requestUserInfo() {

        // The same timestamp goes into the body and into the sign, which also takes the user id,
        // the token and the method name "getUserInfo". A JSONException is only printed, and the
        // request is still sent.
        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            JSONObject object = new JSONObject();
            try {
                long timestamp = System.currentTimeMillis();
                object.put("timestamp", timestamp);
                object.put("uid", UserSession.getInstance().getUserId());
                object.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession
                        .getInstance().getToken(), "getUserInfo", "" + timestamp));

            } catch (JSONException e) {

                e.printStackTrace();
            }

            // Loading is shown here and hidden again in onSuccess or onFailure.
            showLoading(true);
            ApiRequests.getUserInfo(object, this);
        } else {
            showNetworkError();
        }

    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (isFinishingSafe()) {
            return;
        }
        showLoading(false);
        DriverUserInfoBean bean = (DriverUserInfoBean) response;
        // A null pmobile leaves the current phone text untouched.
        if (bean.pmobile != null) {
            phoneText.setText(bean.pmobile);
        }

    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (isFinishingSafe()) {
            return;
        }
        showLoading(false);
        handleErrorCode(errorCode);
    }

    public void onEventMainThread(UrlBean urlBean) {

        if (isFinishingSafe()) {
            return;
        }
        phoneText.setText(urlBean.url);
    }

}
