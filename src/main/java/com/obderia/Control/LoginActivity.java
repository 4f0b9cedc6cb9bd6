/*
 * Signs the user in with a phone number and password. initData binds a FormValidator to the two
 * inputs, refills them from PrefsStore and starts an update check. The submit listener gets this
 * activity, and login() sends the trimmed phone number, an MD5 hash of the password and device
 * details. onSuccess saves the credentials and the session for every response, then branches on
 * user.flag. A flag of "1" opens TradingFloorActivity and finishes this screen; any other flag
 * shows a notice and sends message 1 to profileHandler one second later.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.UpdateManager;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DeviceInfoUtil;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Model.validation.FormValidator;
import com.obderia.Model.validation.PasswordValidator;
import com.obderia.Model.validation.PhoneValidator;
import com.obderia.Model.validation.ValidatedField;
import com.business.model.bean.LoginInfoBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends ModelActivity {


    private RelativeLayout rootLayout;
    private ImageView logoView;
    private EditText mobileInput;
    EditText passwordInput;
    private TextView forgetPasswordView;
    private Button loginButton;
    private Button registerButton;

    /**
     * Built in initData with a phone rule for mobileInput and a password rule for passwordInput;
     * bind() ends the chain and returns the validator that is stored.
     */
    FormValidator formValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        setListeners();
        initData();

    }


    @Override
    public void initData() {
        formValidator = new FormValidator(this).
                addField(new ValidatedField(mobileInput, new PhoneValidator())).
                addField(new ValidatedField(passwordInput, new PasswordValidator())).
                bind();

        // A default of null means missing keys leave the fields empty. Both null and "" are
        // skipped below.
        String mobile = PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getInstance(), Constants.mobile, null);
        String password = PrefsStore.getDefault().getStringOrDefault(ObdeRiaApplication.getInstance(), Constants.userPassword, null);
        if(mobile!=null && !"".equals(mobile)){
            mobileInput.setText(mobile);
        }

        if(password!=null && !"".equals(password)){
            passwordInput.setText(password);
        }



        // Runs after the form is filled, each time the activity is created.
        checkUpdate();
    }

    @Override
    public void initViews() {

        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        logoView = (ImageView) findViewById(R.id.logoView);
        mobileInput = (EditText) findViewById(R.id.mobileInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        forgetPasswordView = (TextView) findViewById(R.id.forgetPasswordView);
        loginButton = (Button) findViewById(R.id.loginButton);
        registerButton = (Button) findViewById(R.id.registerButton);
    }

    @Override
    public void setListeners() {

        // The register and forgot-password views are found again by id; they are the same views
        // that initViews stored in fields.
        Button btnRegister = (Button) findViewById(R.id.registerButton);
        btnRegister.setOnClickListener(new LoginRegisterClickListener(this));

        TextView btnFindPassword = (TextView) findViewById(R.id.forgetPasswordView);
        btnFindPassword.setOnClickListener(new LoginFindPasswordClickListener(this));
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));
        // MobileInputWatcher is given this activity and runs on every edit to the phone field.
        mobileInput.addTextChangedListener(new MobileInputWatcher(this));
    }


    @Override
    public void onSuccess(int requestCode, Object model) {

        if (!isFinishingSafe()) {
            showLoading(false);

            // loginStartTime is set in login(), so this is the time elapsed since the request was
            // sent.
            long loginDuration = System.currentTimeMillis() - loginStartTime;

            LoginInfoBean user = (LoginInfoBean) model;

            // Only the exact string "1" takes this branch; null or any other value goes to the
            // else branch.
            if ("1".equals(user.flag)) {

                // The inputs are read when the response arrives, not when the request was sent, so
                // edits made while loading are what get saved.
                UserSession.getInstance().setPassword(passwordInput.getText().toString());
                UserSession.getInstance().setLastAccount(mobileInput.getText().toString());

                PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.mobile, mobileInput.getText().toString());
                PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.userPassword, passwordInput.getText().toString());
                UserSession.getInstance().saveLogin(user);

                Intent i = new Intent(this, TradingFloorActivity.class);


                Bundle bundle = new Bundle();

                bundle.putBoolean("isUpdata", true);
                // The receiving screen gets "isUpdata" set to true and the cargoId from the login
                // response.
                bundle.putString("loginCargoId", user.cargoId);

                i.putExtras(bundle);
                startIntent(i);

                // Finishing the activity removes the login screen from the back stack.
                finish();


            } else {
                // The credentials and the session are saved in this branch too, so the next launch
                // refills the form.
                PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.mobile, mobileInput.getText().toString());
                PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.userPassword, passwordInput.getText().toString());
                UserSession.getInstance().saveLogin(user);

                showMessage("资料未完善", getCurrentFocus());

                // Message.obtain takes a message from the shared pool. what = 1 is the code
                // LoginHandler receives, and the one-second delay leaves the notice on screen
                // first.
                final Message message = Message.obtain();
                message.what = 1;

                profileHandler.sendMessageDelayed(message, 1000);
            }

        }
    }

    /**
     * Both handlers receive this activity and run on the main looper.
     */
    public Handler profileHandler = new LoginHandler(this, Looper.getMainLooper());
    public Handler retryHandler = new LoginRetryHandler(this, Looper.getMainLooper());

    @Override
    public void onFailure(int errorType, String message) {
        // When the base class handles the error, only the loading indicator is hidden and no
        // message is shown.
        boolean handled = handleErrorCode(errorType);
        if (!isFinishingSafe() && !handled) {
            showLoading(false);
            showMessage(message, getCurrentFocus());
        } else if (handled) {
            showLoading(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * No validation runs in this method. The timestamp goes in as a string, the phone number is
     * trimmed, and the password is sent untrimmed as a 32-character lowercase MD5 hex string.
     */
    public void login() {
        showLoading(true);
        loginStartTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", "" + System.currentTimeMillis());
            json.put("mobile", mobileInput.getText().toString().trim());
            json.put("password", NetworkTool.get32Md5ToLowerCase(passwordInput.getText().toString()));
            json.put("deviceNo", DeviceInfoUtil.getDeviceId());
            json.put("appVersion", DeviceInfoUtil.getVersionCode());
            json.put("deviceType", DeviceInfoUtil.getPlatform());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequests.login(json, this);

    }

    /**
     * Written by login() and read by onSuccess.
     */
    long loginStartTime;


    /**
     * Only delegates to the UpdateManager singleton.
     */
    public void checkUpdate() {
        UpdateManager.getInstance().checkUpdate();
    }


}
