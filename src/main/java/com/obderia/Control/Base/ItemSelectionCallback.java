package com.obderia.Control.Base;

import android.view.View;
import android.widget.AdapterView;

/**
 * Same signature as AdapterView.OnItemSelectedListener. ListItemSelectedListener forwards to it
 * when one is set.
 */
public interface ItemSelectionCallback {
    void onItemSelected(AdapterView<?> adapterView, View view, int i, long j);

    void onNothingSelected(AdapterView<?> adapterView);
}
