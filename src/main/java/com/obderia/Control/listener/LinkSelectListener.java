/*
 * Implementers should check each argument for -1 before using it as an index.
 */
package com.obderia.Control.listener;

/**
 * Reports a pick in a two-column dialog; the column not picked in this call gets -1.
 */
public interface LinkSelectListener {
    void onCascadeSelected(int first, int second);
}
