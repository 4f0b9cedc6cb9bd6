/*
 * Opens ReferrerActivity when the account screen's phone text is null or equals the empty string
 * under this test. Otherwise it shows a message that the referrer is already set.
 */
package com.obderia.Control;

import android.content.Intent;
import android.view.View;

class ReferrerClickListener implements View.OnClickListener{
	
	final AccountSettingActivity activity;
	ReferrerClickListener(AccountSettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(activity.phoneText.getText() == null || "".equals(activity.phoneText.getText()))
			activity.startIntent(new Intent(activity, ReferrerActivity.class));  
		else
			activity.showMessage("推荐人已设置", activity.phoneText);
		
	}
}
