/*
 * Runs the registration screen: onCreate binds the mobile, password, SMS code and referrer fields,
 * then wraps them in two FormValidator instances, one for the full form and one for the mobile
 * alone before an SMS code is sent. Each click passes through a network check and validation. When
 * NetworkHelper is not yet initialised, the click starts an asynchronous initialisation reported
 * to uiHandler instead of sending the request. Responses return through onSuccess and onFailure,
 * which hide the loading indicator, store the login session on success and open the profile
 * editing screen.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.ButtonCountdown;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Model.validation.AuthCodeRule;
import com.obderia.Model.validation.FormValidator;
import com.obderia.Model.validation.PasswordValidator;
import com.obderia.Model.validation.PhoneValidator;
import com.obderia.Model.validation.ValidatedField;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.CommonModelBean;
import com.business.model.bean.LoginInfoBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends ModelActivity implements View.OnClickListener {
    private Button registerButton;
    private EditText mobileInput;
    private EditText passwordInput;
    private EditText smsCodeInput;
    Button smsButton;
    private FormValidator smsFormValidator;
    private ButtonCountdown countDownButton;
    /**
     * Set from the mobile field when a request fails with error code 1010; the get-code click then
     * refuses to request another code for that same number until the field is changed.
     */
    String lastRequestedMobile = "";
    private EditText referrerMobileInput;
    private FormValidator registerFormValidator;
    private TextView loginLink;
    /**
     * Set just before initModelAsync is started, to record whether the deferred request was a
     * registration (1) or an SMS code request (2); it stays -1 until a click defers one.
     */
    int pendingAction = -1; // 1=register, 2=getCode

    /**
     * Built on the main Looper and given this activity, so messages sent to it during
     * NetworkHelper initialisation are handled on the UI thread.
     */
    public Handler uiHandler = new RegisterHandler(this, Looper.getMainLooper());

    /**
     * Must run after bindViews, because each ValidatedField captures an EditText reference and
     * ButtonCountdown captures smsButton at construction; run earlier they would hold null. The
     * mobile field sits in both validators, so it is checked before a code is requested and again
     * at registration.
     */
    public void initValidators() {
        setTitleText(getResources().getString(R.string.user_reg));

        registerFormValidator = new FormValidator(this)
                .addField(new ValidatedField(this.mobileInput, new PhoneValidator()))
                .addField(new ValidatedField(this.passwordInput, new PasswordValidator()))
                .addField(new ValidatedField(this.smsCodeInput, new AuthCodeRule()))
                .bind();

        smsFormValidator = new FormValidator(this)
                .addField(new ValidatedField(this.mobileInput, new PhoneValidator()))
                .bind();

        countDownButton = new ButtonCountdown(smsButton, ResourceUtil.getString(R.string.gain_sms_code), 60, 1);
        countDownButton.setListener(new RegisterBackgroundListener(this));
    }

    public void bindViews() {
        registerButton = (Button) this.findViewById(R.id.register_btn);
        mobileInput = (EditText) findViewById(R.id.telphone);
        passwordInput = (EditText) findViewById(R.id.password);
        smsCodeInput = (EditText) findViewById(R.id.register_code);
        smsButton = (Button) findViewById(R.id.get_code_btn);
        referrerMobileInput = (EditText) this.findViewById(R.id.refer_num_et);
        loginLink = (TextView) findViewById(R.id.login_link);
    }

    public void bindListeners() {
        registerButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        loginLink.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Order matters: views first, then listeners on them, then validators that wrap those same
        // views.
        bindViews();
        bindListeners();
        initValidators();
    }

    /**
     * Every response is treated as a BaseDataBean and routed by reqID; the three checks are
     * independent, so an id matching none of them only hides the loading indicator.
     */
    @Override
    public void onSuccess(int resultCount, Object result) {
        showLoading(false);
        BaseDataBean data = (BaseDataBean)result;

        if(data.reqID == 12551) {
            showMessage(data.msg, this.getCurrentFocus());
        }

        // This response is cast to CommonModelBean. The mobile and typed password are saved to
        // PrefsStore, and token and uid become a new LoginInfoBean with code "0". The screen then
        // opens PersonEditCenterActivity and finishes, so back does not return here.
        if(data.reqID == 12547) {
            PrefsStore.getDefault().saveString(ObdeRiaApplication.getContext(), Constants.mobile, mobileInput.getText().toString());
            PrefsStore.getDefault().saveString(ObdeRiaApplication.getContext(), Constants.userPassword, passwordInput.getText().toString());

            CommonModelBean bean = (CommonModelBean)result;
            LoginInfoBean loginInfo = new LoginInfoBean();
            loginInfo.token = bean.token;
            loginInfo.uid = bean.uid;
            loginInfo.code = "0";

            UserSession.getInstance().saveLogin(loginInfo);

            startIntent(new Intent(RegisterActivity.this, PersonEditCenterActivity.class));

            finish();
        }

        // Here the result already is a LoginInfoBean and is saved to the session unchanged before
        // the same navigation.
        if(data.reqID == 12546) {
            LoginInfoBean bean = (LoginInfoBean)result;

            UserSession.getInstance().saveLogin(bean);
            startIntent(new Intent(RegisterActivity.this, PersonEditCenterActivity.class));
            finish();
        }
    }


    /**
     * handleErrorCode gets the first chance at every error; when it handles it, only the loading
     * indicator is hidden, and when the activity is finishing and the error was not handled
     * nothing happens.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        boolean handled = handleErrorCode(errorCode);
        if(!isFinishingSafe() && !handled) {
            showLoading(false);

            // For error 1010 the number is remembered, the countdown is stopped and the button
            // label restored, so the user can correct the mobile before asking again.
            if(errorCode == 1010) {
                lastRequestedMobile = mobileInput.getText().toString();
                countDownButton.cancel();
                smsButton.setText("获取验证码");
            }
            showMessage(errorMessage, this.getCurrentFocus());
        } else if(handled) {
            showLoading(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in order: network availability, full-form validation, NetworkHelper
            // initialisation; only when all pass is submitRegistration called directly.
            case R.id.register_btn: {
                if(NetworkHelper.getInstance().isNetworkAvailable()) {
                    if (registerFormValidator.validate()) {

                        // While initialisation is pending the request is not sent now;
                        // pendingAction and the loading indicator are set and the method returns
                        // while initModelAsync reports to uiHandler.
                        if(!NetworkHelper.getInstance().getInitialized()) {
                            pendingAction = 1;
                            showLoading(true);
                            NetworkHelper.getInstance().initModelAsync(this.uiHandler);
                            return;
                        }

                        submitRegistration();
                    } else {
                        showMessage(ObdeRiaApplication.getContext().getResources().getString(R.string.register_input_check_error), getCurrentFocus());
                    }
                } else {
                    showNetworkError();
                }
                break;
            }

            case R.id.get_code_btn: {
                if(NetworkHelper.getInstance().isNetworkAvailable()) {
                    if (smsFormValidator.validate()) {
                        // Same number as the last one that failed with error 1010: the message is
                        // anchored on the register button and nothing is sent.
                        if(lastRequestedMobile.equals(mobileInput.getText().toString())) {
                            showMessage("手机号已注册", this.registerButton);
                            return;
                        }

                        if (NetworkHelper.getInstance().isNetworkAvailable()) {
                            if(!NetworkHelper.getInstance().getInitialized()) {
                                pendingAction = 2;
                                showLoading(true);
                                NetworkHelper.getInstance().initModelAsync(this.uiHandler);
                                return;
                            }

                            requestSmsCode();
                        } else {
                            showNetworkError();
                        }

                    } else {
                        showMessage(ResourceUtil.getString(R.string.telphone_input_check_error), getCurrentFocus());
                    }
                } else {
                    showNetworkError();
                }
                break;
            }
            case R.id.login_link: {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a LoginActivity already in the back stack and
                // removes the activities above it; finish() then removes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startIntent(intent);

                finish();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates smsButton once the activity is gone.
        countDownButton.cancel();
    }

    /**
     * The countdown starts and the button gets the disabled background before the request is sent,
     * not when it succeeds; onFailure with error 1010 is the path shown here that cancels it.
     */
    public void requestSmsCode() {
        JSONObject req = new JSONObject();
        try {
            req.put("mobile", mobileInput.getText());
            req.put("smsType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        countDownButton.start();
        smsButton.setBackgroundResource(R.drawable.btn_bg_disable);

        showLoading(true);
        ApiRequests.requestRegCode(req, RegisterActivity.this);
    }

    public void submitRegistration() {
        JSONObject req = new JSONObject();
        try {
            req.put("mobile", mobileInput.getText());
            // The referrer field belongs to neither validator, so pmobile is sent exactly as
            // typed, possibly empty.
            req.put("pmobile", referrerMobileInput.getText());
            // The password is not sent as typed but as the string returned by
            // NetworkTool.get32Md5ToLowerCase for the typed text.
            String password = NetworkTool.get32Md5ToLowerCase(passwordInput.getText().toString());
            req.put("password", password);
            req.put("smsCode", smsCodeInput.getText());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoading(true);

        ApiRequests.register(req, RegisterActivity.this);
    }
}
