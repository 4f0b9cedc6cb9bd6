/*
 * Submit handler for ChangePasswordActivity. It first runs the activity's validator. On success it
 * checks that the new password differs from the old one and matches the confirmation. If the
 * network is up, it then builds a JSON body with hashed passwords and a signature and passes it to
 * ApiRequests.resetPassword behind a loading indicator. When validation fails, it reads which
 * field failed and whether that field was empty, focuses the field and shows the matching message.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After a failed validate(), index names the field (1 old, 2 new, 3 confirm) and emptyFlag
        // 1 means that field was empty; the else branch relies on both.
        if (activity.validator.validate()) {

            // Both values are trimmed before comparing, so "abc " and "abc" count as the same
            // password.
            if (activity.oldPasswordInput.getText().toString().trim().equals(activity.newPasswordInput.getText().toString().trim())) {
                activity.showMessage("新密码不能和旧密码重复！", activity.getCurrentFocus());
                return;
            }
            // This comparison is not trimmed, so a trailing space in only one of the two fields
            // makes them differ.
            if (!activity.newPasswordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString())) {
                activity.showMessage("两次密码输入不一致", activity.getCurrentFocus());
                return;
            }

            if (!NetworkHelper.getInstance().isNetworkAvailable()) {
                activity.showNetworkError();
            } else {
                JSONObject object = new JSONObject();

                try {
                    long timestamp = System.currentTimeMillis();
                    object.put("uid", UserSession.getInstance().getUserId());
                    object.put("timestamp", timestamp);
                    // Only the lowercase 32-character MD5 hex of each trimmed password goes into
                    // the body.
                    object.put("password", NetworkTool.get32Md5ToLowerCase(activity.oldPasswordInput.getText().toString().trim()));
                    object.put("newPassword", NetworkTool.get32Md5ToLowerCase(activity.newPasswordInput.getText().toString().trim()));
                    // The sign is computed from the same timestamp value that was put into the
                    // body.
                    object.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "rePassword", timestamp + ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The loading indicator is shown first; resetPassword receives the activity
                // together with the body.
                activity.showLoading(true);
                ApiRequests.resetPassword(object, activity);
            }
        } else {
            // An index other than 1, 2 or 3 shows no message and focuses no field.
            switch (activity.validator.index) {
                case 1:
                    activity.oldPasswordInput.requestFocus();
                    if (activity.validator.emptyFlag == 1) {
                        activity.showMessage("旧密码不能为空", activity.getCurrentFocus());
                    } else {
                        activity.showMessage("旧密码输入错误，请仔细核对！", activity.getCurrentFocus());
                    }
                    break;
                case 2:
                    activity.newPasswordInput.requestFocus();
                    if (activity.validator.emptyFlag == 1) {
                        activity.showMessage("新密码不能为空", activity.getCurrentFocus());
                    } else {
                        activity.showMessage("新密码输入错误，请仔细核对！", activity.getCurrentFocus());
                    }
                    break;
                case 3:
                    activity.confirmPasswordInput.requestFocus();
                    if (activity.validator.emptyFlag == 1) {
                        activity.showMessage("确认密码不能为空", activity.getCurrentFocus());
                    } else {
                        activity.showMessage("确认密码输入错误，请仔细核对！", activity.getCurrentFocus());
                    }
                    break;
            }
        }
    }
}
