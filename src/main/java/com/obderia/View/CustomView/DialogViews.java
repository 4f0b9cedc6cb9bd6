package com.obderia.View.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the plain views the dialog fragments share: a white vertical panel, a title line and a
 * text button.
 */
class DialogViews {

    static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setMinimumWidth(dp(context, 280));
        return panel;
    }

    static TextView title(Context context, CharSequence text) {
        TextView title = new TextView(context);
        int pad = dp(context, 16);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setText(text);
        return title;
    }

    static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int pad = dp(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#dd3e36"));
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
