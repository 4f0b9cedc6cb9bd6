/*
 * Builds a list dialog in code from a title, a list of beans and a listener. onCreateDialog copies
 * each bean's content into a multiple-choice ListView and checks rows from isSelect. onItemClick
 * flips the same bean objects the caller passed in, so the caller's own list carries the result.
 * The listener only learns which index changed.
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

import com.obderia.Bean.MultipleListDialogBean;
import com.obderia.Control.listener.IndexSelectListener;

import java.util.ArrayList;

/**
 * A titled checklist over the beans' isSelect flags. Each tap flips the row's flag and reports
 * its index, so the caller can read every flag; the button closes the dialog.
 */
public class MultipleListDialog extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private String title;
    private ArrayList<MultipleListDialogBean> items;
    private IndexSelectListener listener;

    public MultipleListDialog() {
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so flips made by taps show up in it.
     */
    public MultipleListDialog(String title, ArrayList<MultipleListDialogBean> items, IndexSelectListener listener) {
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
        ArrayList<String> texts = new ArrayList<String>();
        for (MultipleListDialogBean item : items) {
            texts.add(item.content);
        }
        ListView list = new ListView(getActivity());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_multiple_choice, texts));
        // Row positions match the items list one to one, because texts was filled in the same
        // order.
        for (int i = 0; i < items.size(); i++) {
            list.setItemChecked(i, items.get(i).isSelect);
        }
        list.setOnItemClickListener(this);
        // Height 0 with weight 1 lets the list take whatever space is left between the title and
        // the button.
        panel.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        panel.addView(DialogViews.button(getActivity(), "确定", this));
        dialog.setContentView(panel);
        return dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean is flipped directly rather than read back from the ListView. The list toggles
        // its own checked row on the same tap, so the two stay in step.
        items.get(position).isSelect = !items.get(position).isSelect;
        if (listener != null) {
            listener.onIndexSelected(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing with state loss allowed means a tap after the host has saved its state does
        // not throw.
        dismissAllowingStateLoss();
    }
}
