/*
 * Takes a referrer code and handles the server's reply to it. onCreate binds the input and submit
 * button, gives the button a ReferrerSubmitListener, and sets the title. On a success code,
 * onSuccess shows the message, posts the entered code as a UrlBean on EventBus, and sends message
 * 2 to the inherited handler after one second. onFailure hides loading and shows the error unless
 * handleErrorCode took it or the screen is finishing.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.UrlBean;
import com.obderia.Control.Base.ModelActivity;
import com.business.model.bean.CommonModelBean;

/**
 * 输入推荐码
 */
public class ReferrerActivity extends ModelActivity {

    EditText codeInput;
    private Button submitButton;

    private void bindViews() {
        codeInput = (EditText) findViewById(R.id.recomIputTv);
        submitButton = (Button) findViewById(R.id.drivercheckin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_reniewmobile_register);
        // initViews must run before setListeners, which uses submitButton.
        initViews();
        setListeners();
        setupTitle();
    }

    public void setupTitle() {
        setTitleText(getResources().getString(R.string.referrer_name));
    }

    public void initViews() {
        bindViews();
    }

    public void setListeners() {
        submitButton.setOnClickListener(new ReferrerSubmitListener(this));
    }

    @Override
    public void onSuccess(int stateCode, Object response) {
        if (isFinishingSafe()) return;
        showLoading(false);
        CommonModelBean commonModelBean = (CommonModelBean) response;
        // A non-success code only hides the loading indicator and shows nothing.
        if (Constants.GETSUCCESS.equals(commonModelBean.code)) {
            showMessage(commonModelBean.msg, getCurrentFocus());
            // The code is read from the input when the reply arrives, not when the request was
            // sent.
            UrlBean urlBean = new UrlBean(codeInput.getText().toString());
            de.greenrobot.event.EventBus.getDefault().post(urlBean);
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    @Override
    public void onFailure(int errorCode, String error) {
        boolean handled = handleErrorCode(errorCode);
        if (isFinishingSafe() || handled) {
            if(handled)
                showLoading(false);
            return;
        }
        showLoading(false);
        showMessage(error, getCurrentFocus());
    }
}
