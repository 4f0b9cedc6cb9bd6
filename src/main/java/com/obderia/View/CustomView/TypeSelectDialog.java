/*
 * Builds a spinner-and-text dialog in code with no window title. The only input is the "type"
 * argument, read through getSerializable, which picks between two texts.
 */
package com.obderia.View.CustomView;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obderia.Common.util.DisplayUtil;

/**
 * A busy dialog whose text follows the "type" argument: 1 while an order is being grabbed, any
 * other value a plain loading text.
 */
public class TypeSelectDialog extends DialogFragment {

    public TypeSelectDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments or no "type" entry, type stays null and the loading text shows. A
        // stored value that is not an Integer throws on this cast.
        Integer type = getArguments() != null ? (Integer) getArguments().getSerializable("type") : null;
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = DialogViews.panel(getActivity());
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DisplayUtil.dpToPx(16);
        panel.setPadding(pad, pad, pad, pad);
        panel.addView(new ProgressBar(getActivity()));
        // The null check must come first, because type == 1 unboxes. For example, type 1 gives the
        // grabbing text, and 2 or null gives the loading text.
        panel.addView(DialogViews.title(getActivity(), type != null && type == 1 ? "正在抢单..." : "加载中..."));
        dialog.setContentView(panel);
        return dialog;
    }
}
