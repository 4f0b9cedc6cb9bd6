/*
 * Builds a bottom sheet in code. DialogViews supplies the panel, title and cancel row,
 * ListDialogAdapter fills the list, and the window is pinned to the bottom of the screen at full
 * width. Both a row tap and the cancel row dismiss the sheet, but only a row tap reaches the
 * ItemSelectListener.
 */
package com.obderia.View.CustomView;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * A titled list at the bottom of the screen with a cancel row. A tap reports the row's index and
 * text and closes the sheet.
 */
public class BottomListDialog extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private int themeResId;
    private List<String> items;
    private String title;
    private ItemSelectListener listener;

    /**
     * The fragment system uses this empty constructor when it re-creates the dialog. The fields
     * then stay unset, so the title and items are null and the list shows no rows.
     */
    public BottomListDialog() {
    }

    /**
     * activity is not stored. themeResId styles the Dialog built in onCreateDialog.
     */
    public BottomListDialog(FragmentActivity activity, int themeResId, List<String> items, String title) {
        this.themeResId = themeResId;
        this.items = items;
        this.title = title;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = DialogViews.panel(getActivity());
        panel.addView(DialogViews.title(getActivity(), title));
        ListView list = new ListView(getActivity());
        list.setAdapter(new ListDialogAdapter(items));
        list.setOnItemClickListener(this);
        panel.addView(list);
        panel.addView(DialogViews.button(getActivity(), "取消", this));
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        // Bottom gravity plus match-parent width turn the dialog into a full-width sheet. Its
        // height wraps the title, the list and the cancel row.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing with state loss allowed does not throw if the tap comes after the activity
        // saved its state, and the listener is still told.
        dismissAllowingStateLoss();
        if (listener != null) {
            // position indexes items directly, since the list has no header rows. For example, a
            // tap on the first row reports 0 and items.get(0).
            listener.onItemSelected(position, items.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }
}
