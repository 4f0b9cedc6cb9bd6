/*
 * Builds a confirm dialog in code from DialogViews parts: one or two text blocks parsed as HTML,
 * then a row of equal-width buttons. Any button tap dismisses the dialog first and then calls
 * DialogCallback. The two buttons are told apart by identity: the one made from positive reports
 * onCancel, and any other reports onConfirm.
 */
package com.obderia.View.CustomView;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with up to two buttons. The "positive" text labels the button that cancels and the
 * "negative" text the one that confirms, as the callers pass them (e.g. "取消", "呼叫"); a null
 * text leaves its button out. With a contentType, title is a heading over that content; else
 * title is the message. Both may hold HTML such as &lt;br&gt;.
 */
public class ConfirmDialog extends DialogFragment implements View.OnClickListener {

    private int themeResId;
    private String title;
    private String contentType;
    private String positive;
    private String negative;
    private boolean isCancelable;
    private DialogCallback callback;
    /**
     * Holds the button built from positive so onClick can recognise it. It stays null when
     * positive is null.
     */
    private View cancelButton;

    public ConfirmDialog() {
    }

    public ConfirmDialog(FragmentActivity activity, int themeResId, String title, String contentType,
            String positive, String negative, boolean isCancelable) {
        this.themeResId = themeResId;
        this.title = title;
        this.contentType = contentType;
        this.positive = positive;
        this.negative = negative;
        this.isCancelable = isCancelable;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = DialogViews.panel(getActivity());
        if (contentType != null) {
            // A null title is parsed as an empty string, which leaves a blank heading.
            panel.addView(DialogViews.title(getActivity(), Html.fromHtml(title == null ? "" : title)));
            TextView content = DialogViews.title(getActivity(), Html.fromHtml(contentType));
            // The content reuses the title builder and only shrinks the text size from 17 to 15.
            content.setTextSize(15);
            panel.addView(content);
        } else {
            panel.addView(DialogViews.title(getActivity(), Html.fromHtml(title == null ? "" : title)));
        }
        LinearLayout buttons = new LinearLayout(getActivity());
        // Zero width with weight 1 splits the row evenly: two buttons take half each, and a lone
        // button takes the whole width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (positive != null) {
            cancelButton = DialogViews.button(getActivity(), positive, this);
            buttons.addView(cancelButton, lp);
        }
        if (negative != null) {
            buttons.addView(DialogViews.button(getActivity(), negative, this), lp);
        }
        panel.addView(buttons);
        dialog.setContentView(panel);
        // This only governs taps outside the dialog. The back key still closes it, and then
        // neither callback runs.
        dialog.setCanceledOnTouchOutside(isCancelable);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
        if (callback == null) {
            return;
        }
        // If only negative is set, cancelButton is null and every tap confirms. If both texts are
        // null there is no button, so no callback can fire.
        if (v == cancelButton) {
            callback.onCancel();
        } else {
            callback.onConfirm();
        }
    }
}
