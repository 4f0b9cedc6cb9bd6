/*
 * Receives a BottomListDialog pick as the row index and the row text.
 */
package com.obderia.View.CustomView;

public interface ItemSelectListener {
    void onItemSelected(int index, String data);
}
