/*
 * Creates the shared dialog pieces in code so every dialog looks alike. Sizes go through
 * DisplayUtil.dpToPx, so each number is in dp.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.Common.util.DisplayUtil;

/**
 * Builds the plain views the dialog fragments share: a white vertical panel, a title line and a
 * text button.
 */
class DialogViews {

    static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // The 280dp minimum keeps short content from shrinking the dialog.
        panel.setMinimumWidth(DisplayUtil.dpToPx(280));
        return panel;
    }

    /**
     * Takes a CharSequence so callers can pass parsed HTML as well as plain strings.
     */
    static TextView title(Context context, CharSequence text) {
        TextView title = new TextView(context);
        int pad = DisplayUtil.dpToPx(16);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setText(text);
        return title;
    }

    static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int pad = DisplayUtil.dpToPx(12);
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#dd3e36"));
        button.setText(text);
        // The listener receives this button itself as its view, and ConfirmDialog compares that
        // view by identity.
        button.setOnClickListener(listener);
        return button;
    }
}
