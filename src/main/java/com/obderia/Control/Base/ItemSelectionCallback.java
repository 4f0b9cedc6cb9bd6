/*
 * Callback pair matching AdapterView's selection events, so a holder can forward list selection
 * changes to other code.
 */
package com.obderia.Control.Base;

import android.view.View;
import android.widget.AdapterView;

public interface ItemSelectionCallback {
    void onItemSelected(AdapterView<?> adapterView, View view, int position, long id);

    void onNothingSelected(AdapterView<?> adapterView);
}
