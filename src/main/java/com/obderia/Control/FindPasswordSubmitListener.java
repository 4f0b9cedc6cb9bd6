/*
 * Handles the password-reset submit with the same checks as the send-code button, but over the
 * whole form. Before the network model is initialized it stores requestType 2 and starts
 * asynchronous initialization, so the reset can run afterwards. A failed validation picks its
 * message from which field failed and whether that field was empty.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;

class FindPasswordSubmitListener implements View.OnClickListener{
	
	final FindPasswordActivity activity;
	FindPasswordSubmitListener(FindPasswordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(NetworkHelper.getInstance().isNetworkAvailable()){
			if(activity.formValidator.validate()){
				if (NetworkHelper.getInstance().getInitialized()) {
					activity.resetPassword();
				} else {
					// 2：初始化完成后重置密码
					activity.requestType = 2;
					
					activity.showLoading(true);
					
					NetworkHelper.getInstance().initModelAsync(activity.mainHandler);			
				}
			} else{
				// emptyFlag 为 1 表示输入为空
				switch (activity.formValidator.index) {
				case 1:
					if (activity.formValidator.emptyFlag == 1 ) {
						activity.showMessage("手机号码不能为空" , activity.getCurrentFocus());
					} else {
						activity.showMessage("请输入正确格式的手机号码" , activity.getCurrentFocus());
					}
					break;
				case 2:
					if (activity.formValidator.emptyFlag == 1 ) {
						activity.showMessage("密码不能为空" , activity.getCurrentFocus());
					} else {
						activity.showMessage("请输入正确格式的密码" , activity.getCurrentFocus());
					}
					break;
				case 3:
					if (activity.formValidator.emptyFlag == 1 ) {
						activity.showMessage("验证码不能为空" , activity.getCurrentFocus());
					} else {
						activity.showMessage("请输入正确格式的验证码" , activity.getCurrentFocus());
					}
					break;
				}
			}		
		}else{
			activity.showNetworkError();
		}		
	}
}
