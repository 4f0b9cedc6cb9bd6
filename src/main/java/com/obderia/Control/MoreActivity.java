/*
 * A settings screen. The notice, protocol and about rows open MoreDetailsActivity with a type
 * code, and the update row forces an Umeng update check. The logout button has its own listener,
 * which receives this activity. onSuccess handles a response whose code matches
 * Constants.GETSUCCESS: it unregisters the MiPush account, clears the stored password, ends the
 * session, posts a NoticeBean on EventBus, finishes all activities and opens LoginActivity.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.NoticeBean;
import com.obderia.Common.session.AppManager;
import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.DeviceInfoUtil;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Control.Base.ModelActivity;
import com.business.model.bean.CommonModelBean;
import com.umeng.update.UmengUpdateAgent;

public class MoreActivity extends ModelActivity implements View.OnClickListener {

    private TextView noticeView;
    private TextView protocolView;
    private RelativeLayout updateLayout;
    private TextView versionView;

    private TextView aboutView;
    private Button logoutButton;

    private void findViews() {

        noticeView = (TextView) this.findViewById(R.id.noticeView);
        protocolView = (TextView) this.findViewById(R.id.protocolView);
        updateLayout = (RelativeLayout) this.findViewById(R.id.updateLayout);
        versionView = (TextView) this.findViewById(R.id.versionView);
        aboutView = (TextView) this.findViewById(R.id.aboutView);
        // In this layout the logout button has the id loginButton.
        logoutButton = (Button) this.findViewById(R.id.loginButton);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        initViews();
        setListeners();
        initData();
    }


    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.app_more));
        // The version name from DeviceInfoUtil is shown next to the update row.
        versionView.setText(DeviceInfoUtil.getVersionName());
    }

    @Override
    public void initViews() {
        findViews();
    }

    @Override
    public void setListeners() {
        noticeView.setOnClickListener(this);
        protocolView.setOnClickListener(this);

        aboutView.setOnClickListener(this);
        updateLayout.setOnClickListener(this);

        // Logout has its own listener class; the other four views share onClick.
        logoutButton.setOnClickListener(new MoreLogoutClickListener(this));
    }


    @Override
    public void onSuccess(int requestCode, Object model) {

        if (!isFinishingSafe()) {
            showLoading(false);

            CommonModelBean info = (CommonModelBean) model;
            // For any other code, the loading indicator is hidden and nothing else happens.
            if (Constants.GETSUCCESS.equals(info.code)) {
                // The account comes from getLastAccount() and is read before logout() runs on the
                // session.
                com.xiaomi.mipush.sdk.MiPushClient.unsetUserAccount(ObdeRiaApplication.getInstance(), UserSession.getInstance().getLastAccount(), null);

                // Only the password is blanked; the stored phone number stays, so LoginActivity
                // refills just the phone field.
                PrefsStore.getDefault().saveString(ObdeRiaApplication.getInstance(), Constants.userPassword, "");

                UserSession.getInstance().logout();
                NoticeBean data = new NoticeBean();
                de.greenrobot.event.EventBus.getDefault().post(data);
                // All tracked activities are finished before LoginActivity starts with
                // FLAG_ACTIVITY_CLEAR_TOP.
                AppManager.getInstance().finishAll();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startIntent(intent);
                finish();

            }
        }
    }

    @Override
    public void onFailure(int errorType, String message) {
        boolean handled = handleErrorCode(errorType);
        if (!isFinishingSafe() && !handled) {
            showLoading(false);
            showMessage(message, getCurrentFocus());
        } else if (handled) {
            showLoading(false);
        }
    }

    @Override
    public void onClick(View v) {
        // One intent serves all three pages. Type 0, 1 or 2 picks the matching case in
        // MoreDetailsActivity.
        Intent intent = new Intent(this, MoreDetailsActivity.class);
        switch (v.getId()) {
            case R.id.noticeView:
                intent.putExtra("type", 0);
                startIntent(intent);
                break;
            case R.id.protocolView:
                intent.putExtra("type", 1);
                startIntent(intent);
                break;
            case R.id.aboutView:
                intent.putExtra("type", 2);
                startIntent(intent);
                break;
            // This last case has no break and simply reaches the end of the switch.
            case R.id.updateLayout:
                if (NetworkHelper.getInstance().isNetworkAvailable()) {
                    showLoading(true);
                    // forceUpdate runs the check even if one was made recently, and
                    // MoreUpdateListener receives this activity to handle the result.
                    UmengUpdateAgent.forceUpdate(ObdeRiaApplication.getInstance());
                    UmengUpdateAgent.setUpdateListener(new MoreUpdateListener(this));
                } else {
                    showNetworkError();
                }

        }
    }

}
