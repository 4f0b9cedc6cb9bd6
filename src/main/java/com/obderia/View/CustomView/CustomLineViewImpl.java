/*
 * Vertical percent-based linear layout base that calls bind() during construction;
 * setCustomViewData hands data to the subclass's bindData.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import com.obderia.View.Widget.PercentLinearLayout;

public abstract class CustomLineViewImpl extends PercentLinearLayout implements
		BindableView {

	protected Context context;

	public CustomLineViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {
		this.context = context;
		setOrientation(VERTICAL);
		// This runs inside the superclass constructor, before subclass field initializers, so
		// bind() must not rely on them.
		bind();
	}

	protected abstract void bindData(Object data);

	public void setCustomViewData(Object data) {
		bindData(data);
	}

}
