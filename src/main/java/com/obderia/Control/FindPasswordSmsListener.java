/*
 * Handles the send-code button, checking network, then the mobile number. With the network model
 * initialized it asks for the SMS code at once. Otherwise it records requestType 1, shows loading
 * and starts asynchronous initialization with the activity's mainHandler, so the request can
 * follow later.
 */
package com.obderia.Control;

import android.view.View;

import com.obderia.Common.session.NetworkHelper;

class FindPasswordSmsListener implements View.OnClickListener{
	
	final FindPasswordActivity activity;
	FindPasswordSmsListener(FindPasswordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(NetworkHelper.getInstance().isNetworkAvailable()){
			if (activity.mobileValidator.validate()) {
				if (NetworkHelper.getInstance().getInitialized()) {
					activity.requestSmsCode();
				} else {
					// 1：初始化完成后获取验证码
					activity.requestType = 1;
					
					activity.showLoading(true);
					
					NetworkHelper.getInstance().initModelAsync(activity.mainHandler);			
				}
			}else{
				// The validator's emptyFlag picks the message: 1 means the field was empty, any
				// other value means a bad format.
				if (activity.mobileValidator.emptyFlag == 1) {
					activity.showMessage("手机号码不能为空" , activity.getCurrentFocus());
				}else{
					activity.showMessage("请输入正确格式的手机号码" , activity.getCurrentFocus());
				}
			}		
		}else{
			activity.showNetworkError();
		}		
	}
}
