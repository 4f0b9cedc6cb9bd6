package com.obderia.Control.Base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

class ListItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ListViewActivity activity;

    ListItemSelectedListener(ListViewActivity listViewActivity) {
        this.activity = listViewActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // While a row is selected, the list takes focus only if no child wants it.
        this.activity.listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        if (this.activity.listener != null) {
            this.activity.listener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the list itself takes focus first.
        this.activity.listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        if (this.activity.listener != null) {
            this.activity.listener.onNothingSelected(parent);
        }
    }
}
