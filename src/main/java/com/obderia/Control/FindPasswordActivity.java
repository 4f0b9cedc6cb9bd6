/*
 * Resets a password using a phone number, an SMS code and a new password. onCreate finds the
 * views, attaches listener objects that hold this activity, and only then builds the validators
 * and the resend countdown, since those wrap the views. The send-code listener leads to
 * requestSmsCode and the reset listener to resetPassword. Both show the spinner, and onSuccess or
 * onFailure hides it again.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.ButtonCountdown;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Model.validation.AuthCodeRule;
import com.obderia.Model.validation.FormValidator;
import com.obderia.Model.validation.PasswordValidator;
import com.obderia.Model.validation.PhoneValidator;
import com.obderia.Model.validation.ValidatedField;
import com.obderia.R;
import com.business.model.bean.Base.BaseDataBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordActivity extends ModelActivity{
    private EditText mobileEdit;
    Button sendCodeButton;
    private EditText smsCodeEdit;
    private EditText passwordEdit;
    private Button resetButton;
    /**
     * Validates the phone, password and SMS code fields together for the reset request.
     */
    FormValidator formValidator;
    /**
     * Covers only the phone field, so it can be checked on its own, without the other fields being
     * filled.
     */
    FormValidator mobileValidator;
    private ButtonCountdown countDownTimer;
    int requestType = -1;
    private TextView tipText;
    private LinearLayout rootLayout;

    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    public Handler mainHandler = new FindPasswordHandler( this, Looper.getMainLooper() );

    private void findViews() {
        tipText = (TextView) findViewById( R.id.id_find_password_tip );
        rootLayout = (LinearLayout) findViewById( R.id.id_root_layout );
        mobileEdit = (EditText) findViewById( R.id.id_find_password_mobile_edit );
        sendCodeButton = (Button) findViewById( R.id.id_find_password_send_code_btn );
        smsCodeEdit = (EditText) findViewById( R.id.id_find_password_smscode_edit );
        passwordEdit = (EditText) findViewById( R.id.id_find_password_password_edit );
        resetButton = (Button) findViewById( R.id.id_find_password_reset_btn );
    }

    @Override
    public void initData() {
        setTitleText( getResources().getString( R.string.find_password ) );
        formValidator = new FormValidator( this ).addField( new ValidatedField( mobileEdit, new PhoneValidator() ) )
                .addField( new ValidatedField( passwordEdit, new PasswordValidator() ) )
                .addField( new ValidatedField( smsCodeEdit, new AuthCodeRule() ) )
                .bind();
        mobileValidator = new FormValidator( this ).addField( new ValidatedField( mobileEdit, new PhoneValidator() ) )
                .bind();
        // The countdown drives sendCodeButton and uses the resend_msg string as its label.
        countDownTimer = new ButtonCountdown( sendCodeButton, ResourceUtil.getString( R.string.resend_msg ), 60, 1 );
        countDownTimer.setListener( new FindPasswordBackgroundListener( this ) );
    }

    @Override
    public void initViews() {
        findViews();
    }

    @Override
    public void setListeners() {
        resetButton.setOnClickListener( new FindPasswordSubmitListener( this ) );
        sendCodeButton.setOnClickListener( new FindPasswordSmsListener( this ) );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_reset_password );
        initViews();
        setListeners();
        // Runs last because the validators and countdown are built on views that initViews has
        // already found.
        initData();
    }

    @Override
    public void onSuccess(int requestId, Object pojo) {
        if ( !isFinishingSafe() ) {
            showLoading( false );
            BaseDataBean reqBean = (BaseDataBean) pojo;
            showMessage( reqBean.msg, resetButton );
            // Every success shows the server message. Only a reply with reqID 12561 also posts
            // what=2 to handler after 1000 ms.
            if ( reqBean.reqID == 12561 ) {
                Message msg = Message.obtain();
                msg.what = 2;
                handler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showLoading( false );
        // Cancelling here stops the countdown from updating sendCodeButton after the screen is
        // gone.
        countDownTimer.cancel();
    }

    @Override
    public void onFailure(int requestId, String errorMessage) {
        // handleErrorCode runs first. Its result decides whether the raw error message is shown or
        // only the spinner is hidden.
        boolean handled = handleErrorCode( requestId );
        if ( !isFinishingSafe() && !handled ) {
            showLoading( false );
            showMessage( errorMessage, resetButton );
        } else {
            if ( handled )
                showLoading( false );
        }
    }

    public void requestSmsCode() {
        JSONObject jsonReqNameObj = new JSONObject();
        try {
            jsonReqNameObj.put("mobile", mobileEdit.getText());
            jsonReqNameObj.put("smsType", "2");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // The countdown and button background change start before the request is sent, and nothing
        // in this class undoes them when the request fails.
        countDownTimer.start();
        sendCodeButton.setBackgroundResource(R.mipmap.send_code_bg);
        showLoading(true);
        ApiRequests.requestRegCode(jsonReqNameObj, FindPasswordActivity.this);
    }

    public void resetPassword() {
        JSONObject jsonReqNameObj = new JSONObject();
        try {
            jsonReqNameObj.put( "mobile", mobileEdit.getText() );
            // The new password is sent only as its lowercase 32-character MD5 hex digest, never as
            // plain text.
            jsonReqNameObj.put( "password", NetworkTool.get32Md5ToLowerCase( passwordEdit.getText().toString() ) );
            jsonReqNameObj.put( "smsCode", smsCodeEdit.getText() );
        } catch ( JSONException ex ) {
            ex.printStackTrace();
        }
        showLoading( true );
        ApiRequests.findPassword( jsonReqNameObj, FindPasswordActivity.this );
    }
}
