/*
 * Lets the user enter an old password, a new one and a confirmation, then submit them. onCreate
 * binds the views and gives the submit button a ChangePasswordSubmitListener built on this
 * activity. It then builds a FormValidator that applies PasswordValidator to each of the three
 * fields. The request result comes back through onSuccess or onFailure, which hide the loading
 * indicator and show the server's message.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Control.Base.ModelActivity;
import com.obderia.Model.validation.FormValidator;
import com.obderia.Model.validation.PasswordValidator;
import com.obderia.Model.validation.ValidatedField;
import com.business.model.bean.CommonModelBean;

public class ChangePasswordActivity extends ModelActivity {

    private LinearLayout rootLayout;
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    private Button submitButton;
    FormValidator validator;

    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.lytContent);
        oldPasswordInput = (EditText) findViewById(R.id.input_old_password);
        newPasswordInput = (EditText) findViewById(R.id.input_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.input_confirm_password);
        submitButton = (Button) findViewById(R.id.submit_btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initViews();
        setListeners();
        validateInputs();
    }

    /**
     * 设置标题并为三个密码输入框绑定校验
     */
    public void validateInputs() {
        this.setTitleText(getResources().getString(R.string.titile_details_text_changepwd));
        validator = new FormValidator(this).addField(new ValidatedField(oldPasswordInput, new PasswordValidator()))
                .addField(new ValidatedField(newPasswordInput, new PasswordValidator()))
                .addField(new ValidatedField(confirmPasswordInput, new PasswordValidator())).bind();
    }

    public void initViews() {
        bindViews();
    }

    /**
     * 初始化各个控件监听
     */
    public void setListeners() {
        submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
    }

    @Override
    public void onFailure(int reqId, final String msg) {
        boolean handled = handleErrorCode(reqId);
        if (!this.isFinishingSafe() && !handled) {
            showLoading(false);
            showMessage(
                    msg,
                    getCurrentFocus());
        } else if (handled) {
            showLoading(false);
        }
    }

    @Override
    public void onSuccess(int reqId, Object data) {
        if (this.isFinishingSafe()) {
            return;
        }
        CommonModelBean commonModelBean = (CommonModelBean) data;
        showLoading(false);
        // Only a success code shows the message and posts message 1 to the inherited handler after
        // 1000 ms; any other code just hides the loading indicator.
        if (Constants.GETSUCCESS.equals(commonModelBean.code)) {
            showMessage(commonModelBean.msg, submitButton);
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessageDelayed(message, 1000);
        }
    }
}
