/*
 * Wraps the target view when the badge is built, so the badge can sit on top of it. A new
 * FrameLayout takes the target's slot in its parent, at the same index and with the same layout
 * params. The target fills that frame, and the badge is added last so it draws above the target.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obderia.Common.util.DisplayUtil;

/**
 * A small red count drawn over the top right corner of a target view. The target is moved into a
 * FrameLayout that takes its place in the parent, with the badge on top. Hidden until show().
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dpToPx(4);
        setPadding(pad, 0, pad, 0);
        // pad is 4dp, so the badge is at least 16dp wide and its corners have an 8dp radius.
        setMinWidth(pad * 4);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(pad * 2);
        setBackgroundDrawable(bg);
        setVisibility(GONE);
        // Without a ViewGroup parent nothing is wrapped, and the badge is not added to any view.
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            // The target is removed first, so the container can take the target's old index and
            // layout params.
            parent.removeView(target);
            FrameLayout container = new FrameLayout(context);
            parent.addView(container, index, lp);
            container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    public void setBadgePosition(int position) {
        // These params pin the badge to the container's top right. They only apply when the badge
        // sits in the FrameLayout built by the constructor.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
