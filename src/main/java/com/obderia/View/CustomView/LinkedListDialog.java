/*
 * Builds a two-column cascade picker in code. The left list shows enums and the right list shows
 * units, each 320dp tall and half the width. Both lists share one click handler, which tells them
 * apart by comparing the parent with firstList. The right adapter wraps the units list itself, so
 * the caller changes that list and calls refresh() to redraw it.
 */
package com.obderia.View.CustomView;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obderia.Common.util.DisplayUtil;
import com.obderia.Control.listener.LinkSelectListener;

import java.util.ArrayList;

/**
 * Two lists side by side. A tap on the left reports (index, -1), on the right (-1, index); the
 * caller refills the right list in place and calls refresh(), or closes the dialog.
 */
public class LinkedListDialog extends DialogFragment implements AdapterView.OnItemClickListener {

    private String title;
    private ArrayList<String> enums;
    /**
     * This list is shared with the caller, and refresh() redraws whatever it holds at that moment.
     */
    private ArrayList<String> units;
    private LinkSelectListener listener;
    private ListView firstList;
    private ArrayAdapter<String> secondAdapter;

    public LinkedListDialog() {
    }

    public LinkedListDialog(String title, ArrayList<String> enums, ArrayList<String> units, LinkSelectListener listener) {
        this.title = title;
        this.enums = enums;
        this.units = units;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No theme is passed here, so the default dialog theme applies. Taps never dismiss the
        // dialog; closing it is left to the caller.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = DialogViews.panel(getActivity());
        panel.addView(DialogViews.title(getActivity(), title));
        LinearLayout columns = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DisplayUtil.dpToPx(320), 1);
        firstList = new ListView(getActivity());
        firstList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, enums));
        firstList.setOnItemClickListener(this);
        columns.addView(firstList, lp);
        ListView secondList = new ListView(getActivity());
        secondAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, units);
        secondList.setAdapter(secondAdapter);
        secondList.setOnItemClickListener(this);
        columns.addView(secondList, lp);
        panel.addView(columns);
        dialog.setContentView(panel);
        return dialog;
    }

    public void refresh() {
        // Calling refresh() before onCreateDialog does nothing, because the adapter does not exist
        // yet.
        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) {
            return;
        }
        if (parent == firstList) {
            // -1 marks the column that was not tapped. For example, a tap on the third left row
            // reports (2, -1).
            listener.onCascadeSelected(position, -1);
        } else {
            listener.onCascadeSelected(-1, position);
        }
    }
}
