/*
 * Dispatches messages on the given looper for FindPasswordActivity. Message what 1 resumes the
 * request that requestType names (1 sends for an SMS code, 2 resets the password), and what 2
 * hides the loading indicator. Both are skipped once the activity is finishing.
 */
package com.obderia.Control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FindPasswordHandler extends Handler{
	
	final FindPasswordActivity activity;
	FindPasswordHandler(FindPasswordActivity activity, Looper looper){
		 super(looper);
		 this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		   case 1:
			   if(!activity.isFinishingSafe()) {
					switch (activity.requestType) {
					case 1:
						activity.requestSmsCode();
						break;
					case 2:
						activity.resetPassword();
						break;
					}
			   }
		       break;
		   case 2:
			   if (!activity.isFinishingSafe()) {
				   activity.showLoading(false);
			   }
			   break;
		}
	}
}
