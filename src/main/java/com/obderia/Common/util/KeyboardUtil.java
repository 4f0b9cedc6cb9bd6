/*
 * Hides the soft keyboard from the window that the given view belongs to, but only while the input
 * method manager reports itself active.
 */
package com.obderia.Common.util;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

}
