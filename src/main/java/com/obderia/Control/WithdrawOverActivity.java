/*
 * Displays the result of a withdrawal. onCreate sets the layout and looks up the views. It then
 * reads the "name" and "amount" extras that WithdrawActivity puts in the intent and writes them
 * into the user name and amount views, the amount with a 元 suffix. The other bound views keep what
 * the layout defines.
 */
package com.obderia.Control;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Control.Base.BaseActivity;
import com.obderia.View.CustomView.FirstNavMenu;

public class WithdrawOverActivity extends BaseActivity {
	private FirstNavMenu navMenu ;
	private ImageView iconView;
	private TextView titleView;
	private TextView messageView;
	private TextView statusView;
	private TextView userNameView;
	private TextView amountLabelView;
	private TextView amountView;
	
	private String userName;
	private String amount;
	
	private void findViews(){
		navMenu = (FirstNavMenu)findViewById(R.id.navMenu);
		iconView = (ImageView)findViewById(R.id.iconView);
		titleView = (TextView)findViewById(R.id.resultTitleView);
		messageView = (TextView)findViewById(R.id.messageView);
		statusView = (TextView)findViewById(R.id.statusView);
		userNameView = (TextView)findViewById(R.id.userNameView);
		amountLabelView = (TextView)findViewById(R.id.amountLabelView);
		amountView = (TextView)findViewById(R.id.resultAmountView);
	}
	
	public void showResult(){
		this.setTitleText(this.getResources().getString(R.string.handle_result));
		userNameView.setText(userName);
	    // A missing "amount" extra shows as "null元", because string concatenation turns null into
	    // the text "null".
	    amountView.setText(amount + "元");
	}

	public void bindViews() {
		findViews();
	}

	public void initView() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.withdraw_over);
		bindViews();
		initView();
		
		
		// The extras are read after the views are bound and before showResult, which needs both
		// the views and the values.
		Intent intent = this.getIntent();
		userName = intent.getStringExtra("name");
		amount = intent.getStringExtra("amount");
		
		showResult();
	}

	
}
