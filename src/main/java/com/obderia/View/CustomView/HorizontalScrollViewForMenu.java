/*
 * Horizontal scroll view that reports to a ScrollStateListener whether its content touches the
 * start or end edge, after each layout and each scroll. It needs a child at index 0 whenever a
 * listener is set.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewForMenu extends HorizontalScrollView {

	private ScrollStateListener scrollListener;

	public HorizontalScrollViewForMenu(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public HorizontalScrollViewForMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalScrollViewForMenu(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		dispatchScrollState();
	}

	private void dispatchScrollState() {
		if (null!=scrollListener) {

			View content = getChildAt(0);
			// Each pair of checks is complementary, so every layout fires exactly one start event
			// and one end event.
			if (content.getLeft() >= 0) {
				scrollListener.onReachStart();
			}

                if (content.getLeft() < 0) {
                    scrollListener.onLeaveStart();
                }

			if (content.getRight() <= getWidth()) {
				scrollListener.onReachEnd();
			}
                if (content.getRight() > getWidth()) {
                    scrollListener.onLeaveEnd();
                }
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (null!=scrollListener) {
			if (l == 0) {
				scrollListener.onReachStart();
			} else if (oldl == 0) {
				scrollListener.onLeaveStart();
			}
			// Scroll distance at which the content's right edge meets the view's. A child 800px
			// wide in a 300px view gives 500, so l=500 fires onReachEnd, and moving back to 480
			// fires onLeaveEnd. onReachEnd repeats on every scroll event at the end.
			int offset = getChildAt(0).getWidth() - getWidth();
			if (l >= offset) {
				scrollListener.onReachEnd();
			}
			if (oldl >= offset && l < offset) {
				scrollListener.onLeaveEnd();
			}
		}
	}

	public void setScrollStateListener(ScrollStateListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
