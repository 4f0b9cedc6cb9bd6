/*
 * Implementers here store the index and read their item lists with it.
 */
package com.obderia.Control.listener;

/**
 * Reports the row picked in a list dialog.
 */
public interface IndexSelectListener {
    void onIndexSelected(int index);
}
