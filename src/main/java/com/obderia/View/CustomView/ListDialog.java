/*
 * Builds a plain list dialog in code with DialogViews and ListDialogAdapter. It uses the default
 * theme and window placement and has no cancel row. It closes on a row tap or on the back key.
 */
package com.obderia.View.CustomView;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obderia.Control.listener.IndexSelectListener;

import java.util.ArrayList;

/**
 * A titled single-choice list: a tap reports the row's index and closes the dialog.
 */
public class ListDialog extends DialogFragment implements AdapterView.OnItemClickListener {

    private String title;
    private ArrayList<String> items;
    private IndexSelectListener listener;

    /**
     * The fragment system uses this constructor when it re-creates the dialog. The title, items
     * and listener then stay null, and the list shows no rows.
     */
    public ListDialog() {
    }

    public ListDialog(String title, ArrayList<String> items, IndexSelectListener listener) {
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = DialogViews.panel(getActivity());
        panel.addView(DialogViews.title(getActivity(), title));
        ListView list = new ListView(getActivity());
        list.setAdapter(new ListDialogAdapter(items));
        list.setOnItemClickListener(this);
        panel.addView(list);
        dialog.setContentView(panel);
        return dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing with state loss allowed does not throw after the state is saved, and the
        // index still reaches the listener.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onIndexSelected(position);
        }
    }
}
