package com.obderia.Control.Base;

import android.view.View;
import android.widget.AdapterView;

class ListItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ListViewActivity activity;

    ListItemSelectedListener(ListViewActivity listViewActivity) {
        this.activity = listViewActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 262144 is FOCUS_AFTER_DESCENDANTS: while a row is selected, the list takes focus only if
        // no child wants it.
        this.activity.listView.setDescendantFocusability(262144);
        if (this.activity.listener != null) {
            this.activity.listener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // 131072 is FOCUS_BEFORE_DESCENDANTS: with nothing selected, the list itself takes focus
        // first.
        this.activity.listView.setDescendantFocusability(131072);
        if (this.activity.listener != null) {
            this.activity.listener.onNothingSelected(parent);
        }
    }
}
