/*
 * Percent-based relative layout base: every constructor stores the context and calls bind(), and
 * setCustomViewData forwards data to the subclass's bindData.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

public abstract class CustomViewImpl extends PercentRelativeLayout implements
		BindableView {

	protected Context context;

	public CustomViewImpl(Context context) {
		super(context);
		init(context, null);
	}

	public CustomViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public CustomViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {
		this.context = context;
		// Called from the constructors, so a subclass's bind() runs before that subclass's own
		// fields are initialized.
		bind();
	}

	protected abstract void bindData(Object data);

	public void setCustomViewData(Object data) {
		bindData(data);
	}

}
