/*
 * Navigation bar that inflates navbar_menu into itself, looks up its buttons and containers, then
 * configures them by the concrete type of the hosting Activity. The context passed in must be that
 * Activity, since each choice is an instanceof test. TradingFloorActivity gets its own left and
 * right handlers. Every other host gets the default left handler plus whatever the later checks
 * add, so a context matching none of them gets only that handler.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.Control.EvaluatedActivity;
import com.obderia.Control.FeedbackActivity;
import com.obderia.Control.NavigationActivity;
import com.obderia.Control.OilCardMainActivity;
import com.obderia.Control.TradingFloorActivity;
import com.obderia.Control.WaitEvaluateActivity;
import com.obderia.Control.WaitRecvActivity;
import com.obderia.R;

public class FirstNavMenu extends RelativeLayout implements BindableView {

	private Context context;

	public FirstNavMenu(Context context) {
		super(context);
		init(context, null);
	}

	public FirstNavMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FirstNavMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public void init(final Context context, AttributeSet attrs) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.navbar_menu, this);

		// Must come before setupNavigation, which dereferences the views that bind() looks up.
		bind();

		setupNavigation(context);
	}

	public void setCustomViewData(Object data){
		
	}
	
	@Override
	public void bind() {
		this.navRightBtn = (Button) findViewById(R.id.navbar_right_btn);
		this.navLeftBtn = (Button) findViewById(R.id.navbar_left_btn);
		this.rightText = (TextView) findViewById(R.id.navbar_right_text);
		this.leftItem = findViewById(R.id.navbar_left_item);
		this.rightItem = findViewById(R.id.navbar_right_item);
		this.leftContainer = (LinearLayout) findViewById(R.id.navbar_left_container);
		this.rightContainer = (LinearLayout) findViewById(R.id.navbar_right_container);
	}

	LinearLayout leftContainer;
	LinearLayout rightContainer;
	public View leftItem;
	public View rightItem;
	TextView rightText;

	private Button navLeftBtn;

	private Button navRightBtn;

	private void setupNavigation(Context context) {
		// Checked first: a TradingFloorActivity never reaches the host checks in the else block.
		if (context instanceof TradingFloorActivity) {
			this.navRightBtn.setVisibility(View.VISIBLE);
			this.rightContainer.setVisibility(View.VISIBLE);
			this.navLeftBtn.setBackgroundResource(R.drawable.left_menu);
			this.leftContainer.setOnClickListener(new TradingFloorLeftClickListener(this, context));
			this.rightContainer.setOnClickListener(new TradingFloorRightClickListener(this, context));
		} else {
			this.leftContainer
					.setOnClickListener(new NavLeftClickListener(this, context));

			// These checks are independent ifs, so a host that matches several gets each setup in
			// turn.
			if (context instanceof NavigationActivity) {
				this.navRightBtn.setVisibility(View.VISIBLE);
				this.navRightBtn.setBackgroundResource(R.drawable.order_menu);
				this.rightContainer.setVisibility(View.VISIBLE);
				this.rightContainer.setOnClickListener(new NavigationRightClickListener(this, context));
			}

			if (context instanceof WaitEvaluateActivity
					|| context instanceof EvaluatedActivity) {
				// Turns the right button into a transparent text button labeled with the complain
				// string, with 15dp text, pinned to the right edge and vertically centered.
				this.navRightBtn.setVisibility(View.VISIBLE);
				this.navRightBtn
						.setBackgroundResource(android.R.color.transparent);
				this.navRightBtn.setText(this.getResources().getString(
						R.string.complain));
				this.navRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				// Replaces the button's layout params entirely, so rules from the inflated layout
				// no longer apply.
				RelativeLayout.LayoutParams lps = new LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lps.addRule(RelativeLayout.CENTER_VERTICAL);
				// setMargins takes pixels, so this right margin is 10px, not 10dp.
				lps.setMargins(0, 0, 10, 0);
				this.navRightBtn.setLayoutParams(lps);
			}

			if (context instanceof WaitRecvActivity) {
				// The cast is guarded by the instanceof check; the listener receives the typed
				// Activity as well as the plain context.
				final WaitRecvActivity wa = (WaitRecvActivity) context;
				this.navRightBtn.setVisibility(View.VISIBLE);
				this.navRightBtn
						.setBackgroundResource(android.R.color.transparent);
				this.navRightBtn.setText(this.getResources().getString(
						R.string.details));
				this.navRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				RelativeLayout.LayoutParams lps = new LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lps.addRule(RelativeLayout.CENTER_VERTICAL);
				lps.setMargins(0, 0, 10, 0);
				this.navRightBtn.setLayoutParams(lps);
				this.navRightBtn.setOnClickListener(new WaitRecvRightClickListener(this, wa,
						context));
			}

			if (context instanceof FeedbackActivity) {
				// Feedback hosts use the right text view, not the right button, as the tap target.
				this.rightText.setVisibility(View.VISIBLE);
				this.rightText.setOnClickListener(new FeedbackRightClickListener(this, context));
			}

			if (context instanceof OilCardMainActivity) {
				// Sets the right text to a fixed label and a fixed hex color, and shows its
				// container as well.
				this.rightText.setText("\u7533\u8bf7");
				this.rightText.setTextColor(Color.parseColor("#dd3e36"));
				this.rightText.setVisibility(View.VISIBLE);
				this.rightContainer.setVisibility(View.VISIBLE);
				this.rightText.setOnClickListener(new OilCardRightClickListener(this, context));
			}

		}
	}

	/**
	 * @return the navRightBtn
	 */
	public Button getNavRightBtn() {
		// Returns the right button as configured by setupNavigation.
		return navRightBtn;
	}
}
