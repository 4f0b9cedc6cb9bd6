/*
 * Answers a ConfirmDialog button tap, with one method for each button.
 */
package com.obderia.View.CustomView;

public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
