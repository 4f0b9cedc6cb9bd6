/*
 * When opened, initializes the Baidu map SDK with the application instance and then fetches a
 * share URL and image through a signed getShareUrl request. A successful response stores them in
 * the public shareUrl and shareImg fields. The share button's click listener is constructed with
 * this activity. Both fields stay null until a response arrives, and also when the device is
 * offline or the request fails.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.widget.Button;

import com.baidu.mapapi.SDKInitializer;
import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.BaseActivity;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.ShareUrlBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteShareActivity extends BaseActivity implements OnAsyncHttpResponse {

    Button shareButton;
    public String shareUrl;
    public String shareImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_share);
        initViews();
        setListeners();
        initData();
    }


    @Override
    public void initData() {
        setTitleText("邀请分享");

        // The SDK is initialized with the application instance before the share request is sent.
        SDKInitializer.initialize(ObdeRiaApplication.getInstance());
        requestShareUrl();
    }

    @Override
    public void initViews() {
        findViews();
    }

    @Override
    public void setListeners() {
        shareButton.setOnClickListener(new InviteShareClickListener(this));

    }

    private void findViews() {

        shareButton = (Button) findViewById(R.id.shareButton);
    }


    /**
     * Public, so it can be called again. When offline it only shows the network error and leaves
     * shareUrl and shareImg unchanged.
     */
    public void requestShareUrl() {

        if (NetworkHelper.getInstance().isNetworkAvailable()) {
            JSONObject json = new JSONObject();
            try {

                long time = System.currentTimeMillis();

                json.put("timestamp", time);
                json.put("uid", UserSession.getInstance().getUserId());
                // The sign uses the method name "getShareUrl" and the same timestamp string that
                // is put under "timestamp".
                json.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getShareUrl", "" + time));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The loading indicator is shown only when a request is actually sent; onSuccess or
            // onFailure hides it.
            showLoading(true);
            ApiRequests.getShareUrl(json, this);
        } else {
            showNetworkError();
        }
    }

    @Override
    public void onSuccess(int requestCode, Object model) {
        // If the activity is finishing, the response is dropped and the loading indicator is not
        // hidden here.
        if (!isFinishingSafe()) {
            ShareUrlBean info = (ShareUrlBean) model;
            shareUrl = info.url;
            shareImg = info.img;

            showLoading(false);

        }
    }

    @Override
    public void onFailure(int errorType, String message) {

        // An error that the base class does not handle is shown as a message anchored on the share
        // button.
        boolean handled = handleErrorCode(errorType);
        if (!isFinishingSafe() && !handled) {
            showLoading(false);
            showMessage(message, shareButton);

        } else if (handled) {
            showLoading(false);
        }
    }


}
