/*
 * TextView that truncates its text to the max line count itself, cutting at word boundaries and
 * appending "...". Text changes and setMaxLines mark the view stale. The next onDraw lays the full
 * text out at the content width and writes the shortened text back. Listeners hear only when the
 * ellipsized state flips.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {

	/** 是否有更多内容 */
	private boolean ellipsized;

	/**
	 * True while applyEllipsis writes shortened text, so onTextChanged keeps fullText unchanged.
	 */
	private boolean settingText;
	private String fullText;
	private final List<EllipsizeListener> listeners = new ArrayList<EllipsizeListener>();

	private int maxLines;
	private float lineSpacingMultiplier = 1.0f;
	private float lineSpacingExtra = 0.0f;

	private boolean needsUpdate;

	public EllipsizingTextView(final Context context) {
		super(context);

	}

	public EllipsizingTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

	}

	public EllipsizingTextView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public void setEllipsize(TextUtils.TruncateAt where) {
		// Ellipsize settings are not respected
	}

	@Override
	public void setMaxLines(int maxLines) {
		super.setMaxLines(maxLines);
		// getMaxLines returns this field; it is 0 when never set, which turns truncation off.
		this.maxLines = maxLines;
		needsUpdate = true;
	}


	/**
	 * Return maximum number of lines. Will return {@code 0} if nothing was
	 * set.
	 */
	@Override
	public int getMaxLines() {
		return maxLines;
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		lineSpacingExtra = add;
		lineSpacingMultiplier = mult;

		super.setLineSpacing(add, mult);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);

		if (!settingText) {
			fullText = text.toString();
			needsUpdate = true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (needsUpdate) {
			// Clears built-in ellipsizing, because the setEllipsize override ignores calls.
			super.setEllipsize(null);
			applyEllipsis();
		}
		
		super.onDraw(canvas);

	}

	private void applyEllipsis() {
		int lines = this.getMaxLines();

		String text = fullText;
		boolean changed = false;

		if (lines > 0) {
			Layout layout = buildLayout(text);
			if (layout.getLineCount() > lines) {
				text = fullText.substring(0, layout.getLineEnd(lines - 1)).trim();
				while (buildLayout(text + "...").getLineCount() > lines) {
					int lastSpace = text.lastIndexOf(' ');
					if (lastSpace == -1) {
						break;
					}
					text = text.substring(0, lastSpace);
				}
				text = text + "...";
				changed = true;
			}
		}

		if (!text.equals(getText())) {
			settingText = true;
			try {
				setText(text);
			} finally {
				settingText = false;
			}
		}
		needsUpdate = false;
		if (changed != ellipsized) {
			ellipsized = changed;
			for (EllipsizeListener listener : listeners) {
				listener.onEllipsizeChanged(changed);
			}
		}
	}

	private Layout buildLayout(String text) {
		return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
				Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
	}
}
